package com.torretor.Angry_Imran;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int audio=0x7f020000;
        public static final int back=0x7f020001;
        public static final int background=0x7f020002;
        public static final int boarder=0x7f020003;
        public static final int donate=0x7f020004;
        public static final int donate2=0x7f020005;
        public static final int exit=0x7f020006;
        public static final int home=0x7f020007;
        public static final int ic_action_search=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int imran=0x7f02000a;
        public static final int leadeboard=0x7f02000b;
        public static final int mdpmain=0x7f02000c;
        public static final int myimran=0x7f02000d;
        public static final int play_game=0x7f02000e;
        public static final int splash=0x7f02000f;
        public static final int tweetme=0x7f020010;
    }
    public static final class id {
        public static final int TextView01=0x7f070004;
        public static final int TextView02=0x7f070006;
        public static final int TextView03=0x7f070008;
        public static final int action_settings=0x7f07000c;
        public static final int btnpost=0x7f07000a;
        public static final int button1=0x7f070001;
        public static final int button2=0x7f070002;
        public static final int button3=0x7f070007;
        public static final int donation=0x7f070005;
        public static final int imageView1=0x7f070000;
        public static final int invisibletext=0x7f07000b;
        public static final int textView1=0x7f070003;
        public static final int twittext=0x7f070009;
    }
    public static final class layout {
        public static final int activity_splash=0x7f030000;
        public static final int main=0x7f030001;
        public static final int mylayout=0x7f030002;
        public static final int twitt=0x7f030003;
        public static final int twitt_dialog=0x7f030004;
    }
    public static final class menu {
        public static final int splash=0x7f060000;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050003;
        public static final int title_activity_splash=0x7f050001;
    }
}
