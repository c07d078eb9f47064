package com.obvizo.v2;

/**
 * Each field holds an Android string resource ID to pass to Resources.getString; the text itself
 * lives in the app's resources. The fields are not final, so a library build can rebind the IDs at
 * runtime.
 */
public final class R$string {

	public static int app_domain=0x7f0f001d;
	public static int app_id_facebook=0x7f0f001e;
	public static int app_name=0x7f0f001f;
	public static int apple_client_id=0x7f0f0021;
	public static int base_url=0x7f0f0022;
	public static int client_token_facebook=0x7f0f0035;
	public static int custom_settings_url=0x7f0f0049;
	public static int deep_link_custom_scheme=0x7f0f004a;
	public static int gcm_sender_id=0x7f0f0075;
	public static int google_api_key=0x7f0f0076;
	public static int google_app_id=0x7f0f0077;
	public static int label_next=0x7f0f007e;
	public static int label_pause=0x7f0f007f;
	public static int label_play=0x7f0f0080;
	public static int label_previous=0x7f0f0081;
	public static int notification_background_icon_color=0x7f0f00e7;
	public static int ok_string=0x7f0f00e8;
	public static int project_id=0x7f0f00ee;
	public static int secondary_app_domain=0x7f0f00f4;
	/**
	 * Keys and secrets here are resolved from resources at runtime, so the values ship inside the
	 * package.
	 */
	public static int twitter_consumer_key=0x7f0f0113;
	public static int twitter_consumer_secret_key=0x7f0f0114;
	public static int wm_api_key=0x7f0f0115;
	public static int wm_api_secret=0x7f0f0116;
	public static int wm_webzine=0x7f0f0117;
}
