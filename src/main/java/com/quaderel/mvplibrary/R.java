package com.quaderel.mvplibrary;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int dd_animationDuration = 2130968973;
        public static int dd_horizontalSpacing = 2130968974;
        public static int dd_numDots = 2130968975;
        public static int dd_scaleMultiplier = 2130968976;
        public static int dd_show_now = 2130968977;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_network_settings = 2131231324;
        public static int icon_loading = 2131231342;
        public static int loading_bg = 2131231398;
    }

    public static final class id {
        private id() {
        }

        public static int content = 2131362289;
        public static int layout_loading = 2131362790;
        public static int progressbar = 2131363170;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_network_environment = 2131558461;
        public static int dialog_loading = 2131558501;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951678;
        public static int network_change_tip = 2131951996;
        public static int network_environment_setting = 2131951997;
    }

    public static final class style {
        private style() {
        }

        public static int loading_dialog = 2132018410;

    }

    public static final class styleable {
        private styleable() {
        }

        public static int DilatingDotsProgressBar_android_color = 0x00000000;
        public static int DilatingDotsProgressBar_android_radius = 0x00000001;
        public static int DilatingDotsProgressBar_dd_animationDuration = 0x00000002;
        public static int DilatingDotsProgressBar_dd_horizontalSpacing = 0x00000003;
        public static int DilatingDotsProgressBar_dd_numDots = 0x00000004;
        public static int DilatingDotsProgressBar_dd_scaleMultiplier = 0x00000005;
        public static int DilatingDotsProgressBar_dd_show_now = 0x00000006;
        public static int[] DilatingDotsProgressBar
                = {0x010101a5, 0x010101a8, 0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190,
                0x7f040191};
    }

    public static final class xml {
        private xml() {
        }

        public static int environment_preference = 2132148224;
        public static int network_security_config = 2132148228;
    }

    public static final class array {
        private array() {
        }

        public static int environmentName = 2130903044;
        public static int environmentValues = 2130903045;
    }
}
