package com.velneria.games.hauntednight;

public final class R {
	public final static class string {
		public final static int app_id = 0x7f050000;
	}
	public final static class integer {
		public final static int google_play_services_version = 0x7f060000;
	}
	public final static class id {
		public final static int modal_alert_container = 0x7f070000;
		public final static int modal_overlay_container = 0x7f070001;
	}
	public final static class layout {
		public final static int modal_alert_container = 0x7f030000;
		public final static int modal_overlay_container = 0x7f030001;
	}
	public final static class drawable {
		public final static int com_facebook_button_check_off = 0x7f02000b;
		public final static int com_facebook_button_check_on = 0x7f02000c;
		public final static int rounded_corners = 0x7f020021;
		public final static int spinner_3 = 0x7f020027;
		public final static int spinner_12 = 0x7f020025;
		public final static int com_facebook_profile_picture_blank_portrait = 0x7f020015;
		public final static int spinner_1 = 0x7f020022;
		public final static int ba_star_glow_half = 0x7f020009;
		public final static int ba_star_glow_full = 0x7f020008;
		public final static int ba_star_glow_empty = 0x7f020007;
		public final static int spinner_11 = 0x7f020024;
		public final static int spinner_5 = 0x7f020029;
		public final static int spinner_8 = 0x7f02002c;
		public final static int ba_star_half = 0x7f02000a;
		public final static int spinner_10 = 0x7f020023;
		public final static int spinner_9 = 0x7f02002d;
		public final static int ba_close_black_shadow = 0x7f020001;
		public final static int spinner_7 = 0x7f02002b;
		public final static int ic_maps_indicator_current_position_anim2 = 0x7f02001b;
		public final static int com_facebook_profile_picture_blank_square = 0x7f020016;
		public final static int ba_adunit3_background = 0x7f020000;
		public final static int ba_star_empty = 0x7f020005;
		public final static int com_facebook_close = 0x7f02000d;
		public final static int ouya_icon = 0x7f020020;
		public final static int ic_maps_indicator_current_position = 0x7f020019;
		public final static int spinner_4 = 0x7f020028;
		public final static int spinner_6 = 0x7f02002a;
		public final static int corona_statusbar_icon_default = 0x7f020017;
		public final static int ba_close_white = 0x7f020002;
		public final static int spinner_2 = 0x7f020026;
		public final static int ic_maps_indicator_current_position_anim1 = 0x7f02001a;
		public final static int icon = 0x7f02001f;
		public final static int ba_close_white_shadow = 0x7f020003;
		public final static int ic_maps_indicator_current_position_anim3 = 0x7f02001c;
		public final static int ba_star_full = 0x7f020006;
		public final static int ic_menu_camera = 0x7f02001d;
		public final static int gc_overlay_spinner = 0x7f020018;
		public final static int com_facebook_loginbutton_blue_focused = 0x7f02000f;
		public final static int com_facebook_icon = 0x7f02000e;
		public final static int com_facebook_loginbutton_blue_pressed = 0x7f020011;
		public final static int ic_menu_refresh = 0x7f02001e;
		public final static int ba_cta_shadow = 0x7f020004;
		public final static int com_facebook_loginbutton_blue_normal = 0x7f020010;
		public final static int com_facebook_place_default_icon = 0x7f020013;
		public final static int com_facebook_profile_default_icon = 0x7f020014;
		public final static int com_facebook_logo = 0x7f020012;
	}
	public final static class raw {
		public final static int corona_asset_widget_theme_android_2x = 0x7f040002;
		public final static int corona_asset_widget_theme_android_holo_dark_2x = 0x7f040004;
		public final static int corona_asset_widget_theme_android_holo_dark_4x = 0x7f040005;
		public final static int corona_asset_widget_theme_android_holo_light_4x = 0x7f040008;
		public final static int corona_asset_widget_theme_ios7 = 0x7f04000a;
		public final static int corona_asset_widget_theme_ios7_2x = 0x7f04000b;
		public final static int corona_asset_widget_theme_android_holo_light_2x = 0x7f040007;
		public final static int corona_asset_widget_theme_ios_2x = 0x7f04000c;
		public final static int corona_3rd_party_licenses = 0x7f040000;
		public final static int corona_asset_widget_theme_onoff_mask = 0x7f04000d;
		public final static int corona_asset_widget_theme_onoff_mask_android_holo = 0x7f04000e;
		public final static int corona_asset_widget_theme_android_holo_light = 0x7f040006;
		public final static int corona_map_view = 0x7f040010;
		public final static int corona_asset_widget_theme_pickerwheel_mask = 0x7f04000f;
		public final static int corona_asset_widget_theme_android = 0x7f040001;
		public final static int corona_asset_widget_theme_ios = 0x7f040009;
		public final static int corona_asset_widget_theme_android_holo_dark = 0x7f040003;
	}
	public final static class attr {
	}
}
