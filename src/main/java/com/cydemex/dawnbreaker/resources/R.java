package com.cydemex.dawnbreaker.resources;

public final class R {

    private R() {
    }

    public static final class raw {

        private raw() {
        }

        public static final int boing = 2131427328;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int ic_background = 2131099781;
        public static final int ic_foreground = 2131099782;
        public static final int notify_icon_small = 2131099804;

        public static final int app_icon = 2131099731;
    }
}
