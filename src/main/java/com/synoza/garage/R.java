package com.synoza.garage;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int close=0x7f020000;
        public static final int facebook_icon=0x7f020001;
        public static final int go=0x7f020002;
        public static final int icon=0x7f020003;
    }
    public static final class id {
        public static final int close_button=0x7f060001;
        public static final int go_button=0x7f060003;
        public static final int header=0x7f060000;
        public static final int imview=0x7f060002;
        public static final int return_button=0x7f060004;
    }
    public static final class layout {
        public static final int app_info=0x7f030000;
        public static final int cucbanner=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int main=0x7f030003;
        public static final int share=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int CucBannerDialog=0x7f040000;
        public static final int CucBannerDialogTitle=0x7f040001;
    }
}
