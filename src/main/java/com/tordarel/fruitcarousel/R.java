package com.tordarel.fruitcarousel;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int blue_light = 0x7f050022;
        public static final int grey_light = 0x7f050063;
        public static final int purple_200 = 0x7f0502fe;
        public static final int purple_500 = 0x7f0502ff;
        public static final int purple_700 = 0x7f050300;
        public static final int teal_200 = 0x7f05030d;
        public static final int teal_700 = 0x7f05030e;
        public static final int white = 0x7f050311;
    }

    public static final class drawable {
        private drawable() {}

        public static final int b1 = 0x7f070079;
        public static final int b2 = 0x7f07007a;
        public static final int b3 = 0x7f07007b;
        public static final int back_dialog = 0x7f07007c;
        public static final int ball = 0x7f07007d;
        public static final int btn_back = 0x7f07007e;
        public static final int btn_close = 0x7f070083;
        public static final int btn_easy = 0x7f070084;
        public static final int btn_hard = 0x7f070085;
        public static final int btn_medium = 0x7f070086;
        public static final int btn_rate = 0x7f07008b;
        public static final int btn_setting = 0x7f07008c;
        public static final int btn_share = 0x7f07008d;
        public static final int btn_start = 0x7f07008e;
        public static final int ch = 0x7f07008f;
        public static final int cher = 0x7f070090;
        public static final int clock = 0x7f070091;
        public static final int defeat_dialog_fon = 0x7f070092;
        public static final int defeat_dialog_text = 0x7f070093;
        public static final int dialog_ball = 0x7f070099;
        public static final int dialog_btn_again = 0x7f07009a;
        public static final int dialog_btn_menu = 0x7f07009b;
        public static final int dialog_coin = 0x7f07009c;
        public static final int fon1 = 0x7f07009d;
        public static final int fon_btn = 0x7f07009e;
        public static final int fon_coin = 0x7f07009f;
        public static final int fon_dialog = 0x7f0700a0;
        public static final int fon_step = 0x7f0700a1;
        public static final int game_step = 0x7f0700a2;
        public static final int game_timer = 0x7f0700a3;
        public static final int girl1 = 0x7f0700a4;
        public static final int group1 = 0x7f0700a5;
        public static final int group10 = 0x7f0700a6;
        public static final int group11 = 0x7f0700a7;
        public static final int group12 = 0x7f0700a8;
        public static final int group2 = 0x7f0700a9;
        public static final int group3 = 0x7f0700aa;
        public static final int group4 = 0x7f0700ab;
        public static final int group5 = 0x7f0700ac;
        public static final int group6 = 0x7f0700ad;
        public static final int group7 = 0x7f0700ae;
        public static final int group8 = 0x7f0700af;
        public static final int group9 = 0x7f0700b0;
        public static final int group_closed = 0x7f0700b1;
        public static final int ic_launcher_background = 0x7f0700bc;
        public static final int lem2 = 0x7f0700c6;
        public static final int life = 0x7f0700c7;
        public static final int logo = 0x7f0700c8;
        public static final int menu = 0x7f0700de;
        public static final int menu_fon_candy = 0x7f0700df;
        public static final int menu_fon_plum = 0x7f0700e0;
        public static final int menu_fon_watermel = 0x7f0700e1;
        public static final int pause = 0x7f070115;
        public static final int play = 0x7f070116;
        public static final int plum = 0x7f070117;
        public static final int screenfon = 0x7f070118;
        public static final int screenfon2 = 0x7f070119;
        public static final int setting_fon = 0x7f07011a;
        public static final int star = 0x7f07011b;
        public static final int ster = 0x7f07011c;
        public static final int strawb = 0x7f07011d;
        public static final int win_dialog_screen = 0x7f070121;
        public static final int win_dialog_text = 0x7f070122;
    }

    public static final class font {
        private font() {}

        public static final int lilita = 0x7f080000;
    }

    public static final class id {
        private id() {}

        public static final int btn_back_to_menu = 0x7f090067;
        public static final int btn_close_dialog = 0x7f090068;
        public static final int btn_defeat_dialog_btn_replay = 0x7f090069;
        public static final int btn_defeat_dialog_go_to_menu = 0x7f09006a;
        public static final int btn_exit = 0x7f09006b;
        public static final int btn_level_easy = 0x7f09006c;
        public static final int btn_level_hard = 0x7f09006d;
        public static final int btn_level_medium = 0x7f09006e;
        public static final int btn_rate_app = 0x7f09006f;
        public static final int btn_settings = 0x7f090070;
        public static final int btn_share_app = 0x7f090071;
        public static final int btn_start_game = 0x7f090072;
        public static final int btn_win_dialog_btn_replay = 0x7f090073;
        public static final int btn_win_dialog_go_to_menu = 0x7f090074;
        public static final int fl_background_card_game = 0x7f0900d5;
        public static final int fl_card_game = 0x7f0900d6;
        public static final int fl_head = 0x7f0900d7;
        public static final int iv_animation_splash = 0x7f0900fb;
        public static final int iv_background_game = 0x7f0900fc;
        public static final int iv_background_menu = 0x7f0900fd;
        public static final int iv_background_setting = 0x7f0900fe;
        public static final int iv_background_splash = 0x7f0900ff;
        public static final int iv_closed_card_game = 0x7f090100;
        public static final int iv_open_card_open = 0x7f090101;
        public static final int ll_menu_all_button = 0x7f09010e;
        public static final int rv_playing_field = 0x7f09018d;
        public static final int tv_game_steps = 0x7f0901fc;
        public static final int tv_game_timer = 0x7f0901fd;
        public static final int tv_menu_best_result_steps = 0x7f0901fe;
        public static final int tv_menu_game_points = 0x7f0901ff;
        public static final int tv_win_dialog_game_points = 0x7f090200;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_game = 0x7f0c001c;
        public static final int activity_main = 0x7f0c001d;
        public static final int activity_menu = 0x7f0c001e;
        public static final int activity_settings = 0x7f0c001f;
        public static final int activity_splash = 0x7f0c0020;
        public static final int card = 0x7f0c0023;
        public static final int defeat_dialog = 0x7f0c0025;
        public static final int level_dialog = 0x7f0c0037;
        public static final int win_dialog = 0x7f0c0075;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f10001c;
        public static final int choose_level = 0x7f10002e;
        public static final int defeat_dialog_text = 0x7f100032;
        public static final int level_easy = 0x7f10003e;
        public static final int level_hard = 0x7f10003f;
        public static final int level_medium = 0x7f100040;
        public static final int menu_exit = 0x7f100067;
        public static final int menu_setting = 0x7f100068;
        public static final int menu_start_game = 0x7f100069;
        public static final int setting_rate_app = 0x7f1000b1;
        public static final int setting_share_app = 0x7f1000b2;
        public static final int share_app_link = 0x7f1000b3;
        public static final int share_app_text = 0x7f1000b4;
        public static final int win_dialog_btn_go_to_menu = 0x7f1000b8;
        public static final int win_dialog_btn_replay = 0x7f1000b9;
        public static final int win_dialog_score = 0x7f1000ba;
        public static final int win_dialog_text = 0x7f1000bb;
    }

    public static final class style {
        private style() {}

        public static final int GeneralStyle = 0x7f110122;
        public static final int Theme_NewProjectCl = 0x7f110275;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
    }
}
