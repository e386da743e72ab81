/*
 * Wrapper whose bonusrun builds a new mybonus and calls its mainrun.
 */
package com.example.openactivity;

public class bonusactivity {
    public void bonusrun (){
        new mybonus().mainrun();
    }
}
