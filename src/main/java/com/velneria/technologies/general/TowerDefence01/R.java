package com.velneria.technologies.general.TowerDefence01;

public final class R {
	public final static class string {
		public final static int app_id = 2131034112;
	}
	public final static class integer {
		public final static int google_play_services_version = 2131099648;
	}
	public final static class id {
		public final static int modal_alert_container = 2131165184;
		public final static int modal_overlay_container = 2131165185;
	}
	public final static class layout {
		public final static int modal_alert_container = 2130903040;
		public final static int modal_overlay_container = 2130903041;
	}
	public final static class drawable {
		public final static int com_facebook_button_check_off = 2130837515;
		public final static int com_facebook_button_check_on = 2130837516;
		public final static int rounded_corners = 2130837537;
		public final static int spinner_3 = 2130837543;
		public final static int spinner_12 = 2130837541;
		public final static int com_facebook_profile_picture_blank_portrait = 2130837525;
		public final static int spinner_1 = 2130837538;
		public final static int ba_star_glow_half = 2130837513;
		public final static int ba_star_glow_full = 2130837512;
		public final static int ba_star_glow_empty = 2130837511;
		public final static int spinner_11 = 2130837540;
		public final static int spinner_5 = 2130837545;
		public final static int spinner_8 = 2130837548;
		public final static int ba_star_half = 2130837514;
		public final static int spinner_10 = 2130837539;
		public final static int spinner_9 = 2130837549;
		public final static int ba_close_black_shadow = 2130837505;
		public final static int spinner_7 = 2130837547;
		public final static int ic_maps_indicator_current_position_anim2 = 2130837531;
		public final static int com_facebook_profile_picture_blank_square = 2130837526;
		public final static int ba_adunit3_background = 2130837504;
		public final static int ba_star_empty = 2130837509;
		public final static int com_facebook_close = 2130837517;
		public final static int ouya_icon = 2130837536;
		public final static int ic_maps_indicator_current_position = 2130837529;
		public final static int spinner_4 = 2130837544;
		public final static int spinner_6 = 2130837546;
		public final static int corona_statusbar_icon_default = 2130837527;
		public final static int ba_close_white = 2130837506;
		public final static int spinner_2 = 2130837542;
		public final static int ic_maps_indicator_current_position_anim1 = 2130837530;
		public final static int icon = 2130837535;
		public final static int ba_close_white_shadow = 2130837507;
		public final static int ic_maps_indicator_current_position_anim3 = 2130837532;
		public final static int ba_star_full = 2130837510;
		public final static int ic_menu_camera = 2130837533;
		public final static int gc_overlay_spinner = 2130837528;
		public final static int com_facebook_loginbutton_blue_focused = 2130837519;
		public final static int com_facebook_icon = 2130837518;
		public final static int com_facebook_loginbutton_blue_pressed = 2130837521;
		public final static int ic_menu_refresh = 2130837534;
		public final static int ba_cta_shadow = 2130837508;
		public final static int com_facebook_loginbutton_blue_normal = 2130837520;
		public final static int com_facebook_place_default_icon = 2130837523;
		public final static int com_facebook_profile_default_icon = 2130837524;
		public final static int com_facebook_logo = 2130837522;
	}
	public final static class raw {
		public final static int corona_asset_widget_theme_android_2x = 2130968578;
		public final static int corona_asset_widget_theme_android_holo_dark_2x = 2130968580;
		public final static int corona_asset_widget_theme_android_holo_dark_4x = 2130968581;
		public final static int corona_asset_widget_theme_android_holo_light_4x = 2130968584;
		public final static int corona_asset_widget_theme_ios7 = 2130968586;
		public final static int corona_asset_widget_theme_ios7_2x = 2130968587;
		public final static int corona_asset_widget_theme_android_holo_light_2x = 2130968583;
		public final static int corona_asset_widget_theme_ios_2x = 2130968588;
		public final static int corona_3rd_party_licenses = 2130968576;
		public final static int corona_asset_widget_theme_onoff_mask = 2130968589;
		public final static int corona_asset_widget_theme_onoff_mask_android_holo = 2130968590;
		public final static int corona_asset_widget_theme_android_holo_light = 2130968582;
		public final static int corona_map_view = 2130968592;
		public final static int corona_asset_widget_theme_pickerwheel_mask = 2130968591;
		public final static int corona_asset_widget_theme_android = 2130968577;
		public final static int corona_asset_widget_theme_ios = 2130968585;
		public final static int corona_asset_widget_theme_android_holo_dark = 2130968579;
	}
	public final static class attr {
	}
}
