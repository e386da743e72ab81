/*
 * Callback that performs an action on an untyped object argument.
 */
package com.torretor.angryImran.utility;

public interface GameAction {
	public void execute(Object object);
}
