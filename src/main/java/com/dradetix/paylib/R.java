package com.dradetix.paylib;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int pay_result = 2131428015;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755044;
    }

    public static final class style {
        private style() {
        }

        public static final int NavPage = 2131820802;
    }

    public static final class color {
        private color() {
        }

        public static final int navpage = 2131034646;
    }
}
