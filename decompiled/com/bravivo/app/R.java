package com.bravivo.app;

public final class R {

    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131492864;

        private xml() {
        }
    }
}
