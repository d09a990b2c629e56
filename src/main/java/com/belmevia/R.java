package com.belmevia;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int primary_dark = 0x7f06025e;
    }

    public static final class drawable {
        private drawable() {}

        public static int launch_screen = 0x7f08009e;
        public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f0800c5;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f0800c6;
        public static int node_modules_reactnativecalendars_src_img_down = 0x7f0800c7;
        public static int node_modules_reactnativecalendars_src_img_up = 0x7f0800c8;
        public static int node_modules_reactnativeratings_dist_images_airbnbstar = 0x7f0800c9;
        public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 0x7f0800ca;
        public static int node_modules_reactnativeratings_dist_images_bell = 0x7f0800cb;
        public static int node_modules_reactnativeratings_dist_images_heart = 0x7f0800cc;
        public static int node_modules_reactnativeratings_dist_images_rocket = 0x7f0800cd;
        public static int node_modules_reactnativeratings_dist_images_star = 0x7f0800ce;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0800cf;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0800d0;
        public static int rn_edit_text_material = 0x7f0800de;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 0x7f0a0036;
    }

    public static final class layout {
        private layout() {}

        public static int launch_screen = 0x7f0c0037;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0f001d;
        public static int facebook_app_id = 0x7f0f0071;
        public static int facebook_client_token = 0x7f0f0072;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f10000a;
    }
}
