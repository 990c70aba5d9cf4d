/*
 * Base class for the app's screens: it applies the language the user saved, prepares fonts and
 * then hands control to the subclass through doActivity. The chosen language lives in the private
 * preferences file named by TAG_PREF_NAME as two values, the menu item id and a language suffix.
 * onMenuClick writes both and restarts the screen, so the next onCreate loads resources in that
 * language. Cards are identified by an index into two parallel static tables. The card helpers
 * turn an index into a CardDetail by looking up a string array and a drawable that are named after
 * the card.
 */
package com.pelvovan.ZeusSensorTarot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.pelvovan.ZeusSensorTarot.engine.RandomRange;
import com.pelvovan.ZeusSensorTarot.engine.StarResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

abstract public class BaseActivity extends Activity  {

	/**
	 * Passed as the package argument to every getIdentifier lookup in this class, so array and
	 * drawable names are resolved in this package.
	 */
	final static String PackageName = "com.pelvovan.ZeusSensorTarot";
	/**
	 * Loaded in onCreate before doActivity runs, so subclasses can use both typefaces from
	 * doActivity onward.
	 */
	protected Typeface typeface_roboto_light;
	protected Typeface typeface_roboto_bold;
	final static String ROBOTO_LIGHT_FONT_FILE = "Roboto-Light.ttf";
	final static String ROBOTO_BOLD_FONT_FILE = "Roboto-Bold.ttf";
	static int APP_BASE_WIDTH = 720;
	static int APP_BASE_HEIGHT = 1280;
	
	/**
	 * Preference keys: the RID key holds the menu item id of the chosen language and the TEXT key
	 * holds its suffix. onMenuClick writes both together so they stay in step.
	 */
	final static String TAG_BASE_USER_LAN_RID = "USER_LANGUAGE_RID";
	final static String TAG_BASE_USER_LAN_TEXT = "USER_LANGUAGE_TEXT";
	
	/**
	 * Suffix values stored under TAG_BASE_USER_LAN_TEXT. getLocaleByUserLanguage compares them
	 * ignoring case and treats any other value as English.
	 */
	final static String LANGUAGE_CHINESE_TRADITION_SUFFIX = "zh-tw";
	final static String LANGUAGE_CHINESE_SIMPLE_SUFFIX = "zh-cn";
	final static String LANGUAGE_ENGLISH_SUFFIX = "en";
	
	protected String[] howtoplaycardsvalues;
	public PopupWindow pwindow = null;
	/**
	 * Holds the menu most recently passed to onCreateOptionsMenu and stays null until the system
	 * first builds the options menu.
	 */
	protected Menu theMenu = null;
	static final String TAG_HELP_SPREAD = "HELP_SPREAD";
	static final String TAG_PREF_NAME = "PREF_NAME";
	static final String ACTIVITY_DATA = "ACTIVITY_DATA";
	static final String ACTIVITY_RESULT = "ACTIVITY_RESULT";
	
	/**
	 * Length of both mapping tables. Valid card ids run from 0 to 112, and the random draw uses
	 * exactly that range.
	 */
	final static int TOTAL_CARDS = 113;
	final static int HOWTOPLAY_CARDSTARTPOSITION = 2;	
	/**
	 * The index is the card id. Each name is both the name of the card's string-array resource and
	 * the drawable name that follows the "c_" prefix.
	 */
	static String[] idToCardNameMapping = new String[TOTAL_CARDS]; 
	/**
	 * Parallel to idToCardNameMapping: entry i is the drawable for the card named at index i. The
	 * lookup helpers below resolve the drawable by name instead, so both tables must list cards in
	 * the same order.
	 */
	static int[] idToCardsDrawableMapping; 
	/**
	 * Stays 0 until getDisplayScreenSizes fills it in.
	 */
	protected int disp_screen_width = 0;
	protected int disp_screen_height = 0;
	
	static{  /* static block */

		// Adding a card means raising TOTAL_CARDS and adding an entry here, an entry at the same
		// index in the drawable table, a string array with that name and a drawable named "c_"
		// plus that name.
		idToCardNameMapping[0] = "baihu";
		idToCardNameMapping[1] = "bazuo";
		idToCardNameMapping[2] = "binfu_l";
		idToCardNameMapping[3] = "bing";
		idToCardNameMapping[4] = "bingfu";
		idToCardNameMapping[5] = "boshi";
		idToCardNameMapping[6] = "changsheng";
		idToCardNameMapping[7] = "dahao";
		idToCardNameMapping[8] = "dahao_l";
		idToCardNameMapping[9] = "diaoke";
		idToCardNameMapping[10] = "dijie";
		idToCardNameMapping[11] = "dikong";
		idToCardNameMapping[12] = "diwang";
		idToCardNameMapping[13] = "enguang";
		idToCardNameMapping[14] = "feilian";
		idToCardNameMapping[15] = "feinian";
		idToCardNameMapping[16] = "fenggao";
		idToCardNameMapping[17] = "fengge";
		idToCardNameMapping[18] = "fubing";
		idToCardNameMapping[19] = "guandai";
		idToCardNameMapping[20] = "guanfu";
		idToCardNameMapping[21] = "guanfu_l";
		idToCardNameMapping[22] = "guansuo";
		idToCardNameMapping[23] = "guashu";
		idToCardNameMapping[24] = "guchen";
		idToCardNameMapping[25] = "hongyuan";
		idToCardNameMapping[26] = "huagai";
		idToCardNameMapping[27] = "huagai_l";
		idToCardNameMapping[28] = "huiqi";
		idToCardNameMapping[29] = "huoxing";
		idToCardNameMapping[30] = "jiangjun";
		idToCardNameMapping[31] = "jiangxing";
		idToCardNameMapping[32] = "jiekong";
		idToCardNameMapping[33] = "jiesha";
		idToCardNameMapping[34] = "jieshen";
		idToCardNameMapping[35] = "jue";
		idToCardNameMapping[36] = "jumen";
		idToCardNameMapping[37] = "lianzen";
		idToCardNameMapping[38] = "lingguan";
		idToCardNameMapping[39] = "lingxing";
		idToCardNameMapping[40] = "lishi";
		idToCardNameMapping[41] = "longchi";
		idToCardNameMapping[42] = "longde";
		idToCardNameMapping[43] = "lucun";
		idToCardNameMapping[44] = "mu";
		idToCardNameMapping[45] = "muyu";
		idToCardNameMapping[46] = "nianjie";
		idToCardNameMapping[47] = "panan";
		idToCardNameMapping[48] = "pojun";
		idToCardNameMapping[49] = "posui";
		idToCardNameMapping[50] = "qinglong";
		idToCardNameMapping[51] = "qinyang"; 
		idToCardNameMapping[52] = "qisha";
		idToCardNameMapping[53] = "santai";
		idToCardNameMapping[54] = "shangmen";
		idToCardNameMapping[55] = "si";
		idToCardNameMapping[56] = "suai";
		idToCardNameMapping[57] = "suijian";
		idToCardNameMapping[58] = "suiyi";
		idToCardNameMapping[59] = "tai";
		idToCardNameMapping[60] = "taipu";
		idToCardNameMapping[61] = "taiyang";
		idToCardNameMapping[62] = "taiyin";
		idToCardNameMapping[63] = "tanlang";
		idToCardNameMapping[64] = "tiancai";
		idToCardNameMapping[65] = "tianchu";
		idToCardNameMapping[66] = "tiande";
		idToCardNameMapping[67] = "tiande_l";
		idToCardNameMapping[68] = "tianfu";
		idToCardNameMapping[69] = "tianfuu";
		idToCardNameMapping[70] = "tianguan";
		idToCardNameMapping[71] = "tiangui";
		idToCardNameMapping[72] = "tianji";
		idToCardNameMapping[73] = "tiankong";
		idToCardNameMapping[74] = "tianku";
		idToCardNameMapping[75] = "tiankui";
		idToCardNameMapping[76] = "tianliang";
		idToCardNameMapping[77] = "tianma";
		idToCardNameMapping[78] = "tiansha";
		idToCardNameMapping[79] = "tianshang";
		idToCardNameMapping[80] = "tianshi";
		idToCardNameMapping[81] = "tianshou";
		idToCardNameMapping[82] = "tiantong";
		idToCardNameMapping[83] = "tianwu";
		idToCardNameMapping[84] = "tianxi";
		idToCardNameMapping[85] = "tianxiang";
		idToCardNameMapping[86] = "tianxing";
		idToCardNameMapping[87] = "tianxu";
		idToCardNameMapping[88] = "tianyao";
		idToCardNameMapping[89] = "tianyue";
		idToCardNameMapping[90] = "tianyuee";
		idToCardNameMapping[91] = "tuoluo";
		idToCardNameMapping[92] = "wangshen";
		idToCardNameMapping[93] = "wenchang";
		idToCardNameMapping[94] = "wenqu";
		idToCardNameMapping[95] = "wuqu";
		idToCardNameMapping[96] = "xianchi";
		idToCardNameMapping[97] = "xianchi_l";
		idToCardNameMapping[98] = "xiaohao";
		idToCardNameMapping[99] = "xiaohao_l";
		idToCardNameMapping[100] = "xishen";
		idToCardNameMapping[101] = "xishen_l";
		idToCardNameMapping[102] = "xunkong01";
		idToCardNameMapping[103] = "yang";
		idToCardNameMapping[104] = "yinsha";
		idToCardNameMapping[105] = "youbi";
		idToCardNameMapping[106] = "yuede";
		idToCardNameMapping[107] = "yuesha";
		idToCardNameMapping[108] = "zaisha";
		idToCardNameMapping[109] = "zhibei";
		idToCardNameMapping[110] = "zhoushu";
		idToCardNameMapping[111] = "ziwei";
		idToCardNameMapping[112] = "zuopu";
		
		
		// Allocated here rather than at the declaration, with the same length as the name table,
		// so the two tables line up index for index.
		idToCardsDrawableMapping = new int[TOTAL_CARDS];
		idToCardsDrawableMapping[0] = R.drawable.c_baihu;
		idToCardsDrawableMapping[1] = R.drawable.c_bazuo;
		idToCardsDrawableMapping[2] = R.drawable.c_binfu_l;
		idToCardsDrawableMapping[3] = R.drawable.c_bing;
		idToCardsDrawableMapping[4] = R.drawable.c_bingfu;
		idToCardsDrawableMapping[5] = R.drawable.c_boshi;
		idToCardsDrawableMapping[6] = R.drawable.c_changsheng;
		idToCardsDrawableMapping[7] = R.drawable.c_dahao;
		idToCardsDrawableMapping[8] = R.drawable.c_dahao_l;
		idToCardsDrawableMapping[9] = R.drawable.c_diaoke;
		idToCardsDrawableMapping[10] = R.drawable.c_dijie;
		idToCardsDrawableMapping[11] = R.drawable.c_dikong;
		idToCardsDrawableMapping[12] = R.drawable.c_diwang;
		idToCardsDrawableMapping[13] = R.drawable.c_enguang;
		idToCardsDrawableMapping[14] = R.drawable.c_feilian;
		idToCardsDrawableMapping[15] = R.drawable.c_feinian;
		idToCardsDrawableMapping[16] = R.drawable.c_fenggao;
		idToCardsDrawableMapping[17] = R.drawable.c_fengge;
		idToCardsDrawableMapping[18] = R.drawable.c_fubing;
		idToCardsDrawableMapping[19] = R.drawable.c_guandai;
		idToCardsDrawableMapping[20] = R.drawable.c_guanfu;
		idToCardsDrawableMapping[21] = R.drawable.c_guanfu_l;
		idToCardsDrawableMapping[22] = R.drawable.c_guansuo;
		idToCardsDrawableMapping[23] = R.drawable.c_guashu;
		idToCardsDrawableMapping[24] = R.drawable.c_guchen;
		idToCardsDrawableMapping[25] = R.drawable.c_hongyuan;
		idToCardsDrawableMapping[26] = R.drawable.c_huagai;
		idToCardsDrawableMapping[27] = R.drawable.c_huagai_l;
		idToCardsDrawableMapping[28] = R.drawable.c_huiqi;
		idToCardsDrawableMapping[29] = R.drawable.c_huoxing;
		idToCardsDrawableMapping[30] = R.drawable.c_jiangjun;
		idToCardsDrawableMapping[31] = R.drawable.c_jiangxing;
		idToCardsDrawableMapping[32] = R.drawable.c_jiekong;
		idToCardsDrawableMapping[33] = R.drawable.c_jiesha;
		idToCardsDrawableMapping[34] = R.drawable.c_jieshen;
		idToCardsDrawableMapping[35] = R.drawable.c_jue;
		idToCardsDrawableMapping[36] = R.drawable.c_jumen;
		idToCardsDrawableMapping[37] = R.drawable.c_lianzen;
		idToCardsDrawableMapping[38] = R.drawable.c_lingguan;
		idToCardsDrawableMapping[39] = R.drawable.c_lingxing;
		idToCardsDrawableMapping[40] = R.drawable.c_lishi;
		idToCardsDrawableMapping[41] = R.drawable.c_longchi;
		idToCardsDrawableMapping[42] = R.drawable.c_longde;
		idToCardsDrawableMapping[43] = R.drawable.c_lucun;
		idToCardsDrawableMapping[44] = R.drawable.c_mu;
		idToCardsDrawableMapping[45] = R.drawable.c_muyu;
		idToCardsDrawableMapping[46] = R.drawable.c_nianjie;
		idToCardsDrawableMapping[47] = R.drawable.c_panan;
		idToCardsDrawableMapping[48] = R.drawable.c_pojun;
		idToCardsDrawableMapping[49] = R.drawable.c_posui;
		idToCardsDrawableMapping[50] = R.drawable.c_qinglong;
		idToCardsDrawableMapping[51] = R.drawable.c_qinyang; 
		idToCardsDrawableMapping[52] = R.drawable.c_qisha;
		idToCardsDrawableMapping[53] = R.drawable.c_santai;
		idToCardsDrawableMapping[54] = R.drawable.c_shangmen;
		idToCardsDrawableMapping[55] = R.drawable.c_si;
		idToCardsDrawableMapping[56] = R.drawable.c_suai;
		idToCardsDrawableMapping[57] = R.drawable.c_suijian;
		idToCardsDrawableMapping[58] = R.drawable.c_suiyi;
		idToCardsDrawableMapping[59] = R.drawable.c_tai;
		idToCardsDrawableMapping[60] = R.drawable.c_taipu;
		idToCardsDrawableMapping[61] = R.drawable.c_taiyang;
		idToCardsDrawableMapping[62] = R.drawable.c_taiyin;
		idToCardsDrawableMapping[63] = R.drawable.c_tanlang;
		idToCardsDrawableMapping[64] = R.drawable.c_tiancai;
		idToCardsDrawableMapping[65] = R.drawable.c_tianchu;
		idToCardsDrawableMapping[66] = R.drawable.c_tiande;
		idToCardsDrawableMapping[67] = R.drawable.c_tiande_l;
		idToCardsDrawableMapping[68] = R.drawable.c_tianfu;
		idToCardsDrawableMapping[69] = R.drawable.c_tianfuu;
		idToCardsDrawableMapping[70] = R.drawable.c_tianguan;
		idToCardsDrawableMapping[71] = R.drawable.c_tiangui;
		idToCardsDrawableMapping[72] = R.drawable.c_tianji;
		idToCardsDrawableMapping[73] = R.drawable.c_tiankong;
		idToCardsDrawableMapping[74] = R.drawable.c_tianku;
		idToCardsDrawableMapping[75] = R.drawable.c_tiankui;
		idToCardsDrawableMapping[76] = R.drawable.c_tianliang;
		idToCardsDrawableMapping[77] = R.drawable.c_tianma;
		idToCardsDrawableMapping[78] = R.drawable.c_tiansha;
		idToCardsDrawableMapping[79] = R.drawable.c_tianshang;
		idToCardsDrawableMapping[80] = R.drawable.c_tianshi;
		idToCardsDrawableMapping[81] = R.drawable.c_tianshou;
		idToCardsDrawableMapping[82] = R.drawable.c_tiantong;
		idToCardsDrawableMapping[83] = R.drawable.c_tianwu;
		idToCardsDrawableMapping[84] = R.drawable.c_tianxi;
		idToCardsDrawableMapping[85] = R.drawable.c_tianxiang;
		idToCardsDrawableMapping[86] = R.drawable.c_tianxing;
		idToCardsDrawableMapping[87] = R.drawable.c_tianxu;
		idToCardsDrawableMapping[88] = R.drawable.c_tianyao;
		idToCardsDrawableMapping[89] = R.drawable.c_tianyue;
		idToCardsDrawableMapping[90] = R.drawable.c_tianyuee;
		idToCardsDrawableMapping[91] = R.drawable.c_tuoluo;
		idToCardsDrawableMapping[92] = R.drawable.c_wangshen;
		idToCardsDrawableMapping[93] = R.drawable.c_wenchang;
		idToCardsDrawableMapping[94] = R.drawable.c_wenqu;
		idToCardsDrawableMapping[95] = R.drawable.c_wuqu;
		idToCardsDrawableMapping[96] = R.drawable.c_xianchi;
		idToCardsDrawableMapping[97] = R.drawable.c_xianchi_l;
		idToCardsDrawableMapping[98] = R.drawable.c_xiaohao;
		idToCardsDrawableMapping[99] = R.drawable.c_xiaohao_l;
		idToCardsDrawableMapping[100] = R.drawable.c_xishen;
		idToCardsDrawableMapping[101] = R.drawable.c_xishen_l;
		idToCardsDrawableMapping[102] = R.drawable.c_xunkong01;
		idToCardsDrawableMapping[103] = R.drawable.c_yang;
		idToCardsDrawableMapping[104] = R.drawable.c_yinsha;
		idToCardsDrawableMapping[105] = R.drawable.c_youbi;
		idToCardsDrawableMapping[106] = R.drawable.c_yuede;
		idToCardsDrawableMapping[107] = R.drawable.c_yuesha;
		idToCardsDrawableMapping[108] = R.drawable.c_zaisha;
		idToCardsDrawableMapping[109] = R.drawable.c_zhibei;
		idToCardsDrawableMapping[110] = R.drawable.c_zhoushu;
		idToCardsDrawableMapping[111] = R.drawable.c_ziwei;
		idToCardsDrawableMapping[112] = R.drawable.c_zuopu;
		
	};
	
	/**
	 * Runs the setup steps in a fixed order and finishes with the subclass hook, so a subclass
	 * sees the locale, font files and typefaces already in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The window feature is requested before doActivity, where a subclass would set its
	    // content.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setTheme(R.style.AppTheme);
	    // The saved locale is applied before any subclass code loads strings, so text comes out in
	    // the chosen language.
	    this.loadResourceByUserLanguage();
	    
	    // Font files are copied into internal storage because the HTML built by
	    // getHtmlDataFor_Roboto_Light_Font and getHtmlDataFor_Roboto_bold_Font points at them by
	    // file path.
	    this.copyFontFileForWebView(ROBOTO_LIGHT_FONT_FILE);
	    this.copyFontFileForWebView(ROBOTO_BOLD_FONT_FILE);
		typeface_roboto_light = Typeface.createFromAsset(this.getAssets(),"fonts/Roboto-Light.ttf");
		typeface_roboto_bold = Typeface.createFromAsset(this.getAssets(),"fonts/Roboto-BoldCondensed.ttf");
		
		// Called last, and with the same saved-state bundle the system passed to onCreate.
		this.doActivity(savedInstanceState);

	}

	/**
	 * Subclass hook where each screen builds its own content. It is called once from onCreate
	 * after the shared setup.
	 */
	abstract protected void doActivity(Bundle savedInstanceState);

	
	/**
	 * Inflates the language menu and checks the item whose id equals the stored language id.
	 * Before any choice has been saved the stored id defaults to prefs_english; if no item
	 * matches, nothing is checked.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.setTheme(R.style.AppTheme);
		theMenu = menu;
	    super.onCreateOptionsMenu(menu);
	    getMenuInflater().inflate(R.menu.items, menu);
	    	
		int user_Lan_rid = getUserLanguageRid();
		final int total = menu.size();
		
		for (int i=0; i<total;i++) {
			// Matches on menu item id, which is the same value onMenuClick saves. The loop stops
			// at the first match.
			if (user_Lan_rid == menu.getItem(i).getItemId()) {
				menu.getItem(i).setChecked(true);
				break;
			}
		}

		return true;
	}
	
	/**
	 * Fills disp_screen_width and disp_screen_height in pixels from the default display. Callers
	 * must run this before reading those fields, or they stay 0.
	 */
	protected void getDisplayScreenSizes() {

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
	
			display.getSize(size);
			disp_screen_width = size.x;
			disp_screen_height = size.y;
	
	}
	
	
	private void loadPref() {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		sp.getString("list_preference", "1 is selected");
	}
	
	
	
	/**
	 * commit writes synchronously, so the value is on disk before onMenuClick restarts the
	 * activity and the new instance reads it.
	 */
	private void saveUserLanguage( String lan) {
		
		SharedPreferences settings = getSharedPreferences(TAG_PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(TAG_BASE_USER_LAN_TEXT, lan); 
		editor.commit();
	}
	
	/**
	 * Stores the raw menu item id. onCreateOptionsMenu later compares it against item ids to
	 * restore the check mark.
	 */
	private void saveUserLanguageRid(int lanRid) {
		
		SharedPreferences settings = getSharedPreferences(TAG_PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(TAG_BASE_USER_LAN_RID, lanRid); 
		editor.commit();
	}
	
	/**
	 * Falls back to the English item id when nothing has been saved yet, which matches the English
	 * default in getLocaleByUserLanguage.
	 */
	private int getUserLanguageRid() {
		
		SharedPreferences settings = getSharedPreferences(TAG_PREF_NAME, Context.MODE_PRIVATE);
		int lanRid = settings.getInt(TAG_BASE_USER_LAN_RID, R.id.prefs_english); 
		return lanRid;
	}

	/**
	 * Starts SpreadSelectionActivity with a plain intent and no flags, so it is pushed on top of
	 * the current screen.
	 */
	public void imageHomeClick(View v) {
		Intent intent = new Intent(getApplicationContext(), SpreadSelectionActivity.class);
		startActivity(intent);
	}
	
	
	/**
	 * Handles the language items and the link item; any other item id is ignored. For example,
	 * picking prefs_t_chinese stores that id and "zh-tw". The restart then runs onCreate again,
	 * which maps "zh-tw" to Locale.TAIWAN.
	 */
	public void onMenuClick (MenuItem item) {
		
		if ( item.getItemId() == R.id.prefs_english ||
			item.getItemId() == R.id.prefs_s_chinese	||
			item.getItemId() == R.id.prefs_t_chinese	) {
			
			// Toggles the check mark, but the restart below rebuilds the menu from the stored id
			// anyway.
			if (item.isChecked())
				item.setChecked(false);
			else {
				item.setChecked(true);
			}
			
			// The id is saved before the suffix, and both are committed before the restart starts.
			this.saveUserLanguageRid(item.getItemId());
			
			if (item.getItemId() == R.id.prefs_s_chinese)
				this.saveUserLanguage(BaseActivity.LANGUAGE_CHINESE_SIMPLE_SUFFIX);
			else if (item.getItemId() == R.id.prefs_t_chinese) 
				this.saveUserLanguage(BaseActivity.LANGUAGE_CHINESE_TRADITION_SUFFIX);
			else 
				this.saveUserLanguage(BaseActivity.LANGUAGE_ENGLISH_SUFFIX);
			
			// restart the activity so the new language takes effect
			finish();
			super.setTheme(R.style.AppTheme);
			// Relaunches with this screen's own intent, so any extras it was started with are
			// delivered to the new instance too.
			startActivity(getIntent());
		} else if (item.getItemId() == R.id.prefs_moreapps) {
			// Opens the address held in the site_url string with ACTION_VIEW, which lets the
			// system pick an app that can show it.
			Intent t1 = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getResources().getString(R.string.site_url)));
			startActivity(t1);
		}
		
	}
	
	protected int getMenuResource() {
		return R.menu.appmenu;
	}

	/**
	 * Routes every selected item through onMenuClick and always reports it as handled by returning
	 * true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		this.onMenuClick (item);
		return true;
	}
	
	/**
	 * Reads the stored suffix with English as the default. "zh-tw" gives Locale.TAIWAN, "zh-cn"
	 * gives Locale.CHINA, and anything else gives Locale.ENGLISH.
	 */
	public Locale getLocaleByUserLanguage() {
		SharedPreferences settings = getSharedPreferences(TAG_PREF_NAME, Context.MODE_PRIVATE);
		String lan = settings.getString(TAG_BASE_USER_LAN_TEXT, LANGUAGE_ENGLISH_SUFFIX); 
		
		Locale theChangedSysLocale = null;
		if (LANGUAGE_CHINESE_TRADITION_SUFFIX.equalsIgnoreCase(lan))
			theChangedSysLocale = Locale.TAIWAN;
		else if  (LANGUAGE_CHINESE_SIMPLE_SUFFIX.equalsIgnoreCase(lan))
			theChangedSysLocale = Locale.CHINA;
		else 
			theChangedSysLocale = Locale.ENGLISH;
		
		return theChangedSysLocale;
	}
	
	/**
	 * Sets the JVM default locale and pushes a configuration holding only that locale into the
	 * base context's resources, keeping the current display metrics. Resources looked up
	 * afterwards through this context use the chosen language.
	 */
	public void loadResourceByUserLanguage() {
		
		Locale local = this.getLocaleByUserLanguage();
		
		Locale.setDefault(local);
		
		Configuration config = new Configuration();
		config.locale = local;
		
		getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
		
	}
	
	/**
	 * Builds the resource name from the spread number; for example 3 gives "cards_spread_type_3".
	 * If no such array exists, getIdentifier returns 0 and getStringArray throws
	 * NotFoundException. The exception is caught and the method returns null, so callers must
	 * handle null.
	 */
	protected String[] getHowToPlayCardsValues(int selected_spread) {
		
		String[] values = null;
		
		try {
			int array_id = this.getResources().getIdentifier("cards_spread_type_"+selected_spread, "array", BaseActivity.PackageName);
			values = this.getResources().getStringArray(array_id);
		} catch (NotFoundException e) {
			e.printStackTrace();
			System.out.println("Error at doActivity to get help text, spread_type is: " + selected_spread + " . " );
		}
		
		return values;
	}
	
	
	protected String getHtmlDataFor_Roboto_Light_Font(String data) {
		
		String extSavePath= getFilesDir().getAbsolutePath();
		
		String head= "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"+
				"<style>@font-face {"+
           "font-family: 'Roboto';"+
           "src: url('file://"+ extSavePath +"/Roboto-Light.ttf');"+
        "}"+
        "body {" +
        "font-family: 'Roboto';"+
        " font-size: 20}"+
      "</style></head>";
		
		String htmlData=  "<html>" + head + "<body><p align=\"justify\">";
		
		data = htmlData + data;
		data += "</p></body></html>";
		return data;
	}
	
	/**
	 * Same page as the light variant, but the font points at Roboto-Bold.ttf and the head has no
	 * charset meta tag.
	 */
	protected String getHtmlDataFor_Roboto_bold_Font(String data) {
		
		String extSavePath= getFilesDir().getAbsolutePath();
		
		String head= "<head><style>@font-face {"+
           "font-family: 'Roboto';"+
           "src: url('file://"+ extSavePath +"/Roboto-Bold.ttf');"+
        "}"+
        "body {" +
        "font-family: 'Roboto';"+
        " font-size: 20}"+
      "</style></head>";
		
		String htmlData=  "<html>" + head + "<body><p align=\"justify\">";
		
		data = htmlData + data;
		data += "</p></body></html>";
		return data;
	}
	
	
	/**
	 * Copies the asset of the same name into the app's files directory unless a file with that
	 * name already exists. It returns true if the file was present or the copy finished, and false
	 * if any exception was thrown during the copy.
	 */
	protected boolean copyFontFileForWebView(String fileName) {

	boolean fileStatus = true;
		
		// openFileOutput writes into getFilesDir(), so this path is exactly where a copy made
		// below ends up.
		File f = new File(this.getFilesDir().getAbsolutePath() + "/" + fileName);
		if(f.exists()) {
			fileStatus = true;
		}
		else{
			try {
	
				// open the file for writing
				FileOutputStream out = this.openFileOutput(fileName,
						Context.MODE_PRIVATE);
				// getting AssetManager
				AssetManager assetManager = this.getAssets();
				// open the asset for reading
				InputStream in = assetManager.open(fileName);
	
				// Copies in 1024-byte chunks until read reports the end of the stream.
				byte buf[] = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0)
					out.write(buf, 0, len);
	
				out.close();
				in.close();
			} catch (Exception e) {
				System.out.println("Exception in copyFile:: " + e.getMessage());
				fileStatus = false;
			}
			System.out.println("copyFile Status:: " + fileStatus);
		}
		
		return fileStatus;
	}

	/**
	 * Maps spread numbers 1 to 6 to their localized titles. Any other number returns an empty
	 * string.
	 */
	protected String getGameName(int spread_type) {
		switch (spread_type) {
		case 1:
			return this.getResources().getString(R.string.spread_ThreeCardSpread);
		case 2:
			return this.getResources().getString(R.string.spread_5ElementSpread);
		case 3:
			return this.getResources().getString(R.string.spread_PyramidSpread);
		case 4:
			return this.getResources().getString(R.string.spread_ZodiacSpread);
		case 5:
			return this.getResources().getString(R.string.spread_12ChambersSpread);
		case 6:
			return this.getResources().getString(R.string.spread_LifeChartSpread);
		}
		
		return "";
	}

	
	private void testAllCards() {
		Resources res = this.getResources();
		for (int i=0; i< TOTAL_CARDS; i++) {
			 StarResource starres= new StarResource();
			 final String starname = BaseActivity.idToCardNameMapping[i]; // Star name
			    // Get the array id
			    try {
				    int array_id = res.getIdentifier(starname, "array", PackageName);
					// Get the array values
				    String[] s = res.getStringArray(array_id);
				    
				    if (s.length > 3) {
				        // Set the values
				    	starres.setCategory(s[0]);
				    	starres.setElement(s[1]);
				    	starres.setName(s[2]);
				    	starres.setDesc(s[3]);
				    	
				    	int image_id = res.getIdentifier("c_"+starname, "drawable", PackageName);			    	
				    	starres.setImageRid(image_id);
				    	
				    	System.out.print("Category: "+s[0]);
				    	System.out.print("Element: "+s[1]);
				    	System.out.print("Name: "+s[2]);
				    	System.out.print("Desc: "+s[3]);
				    	
				    }
				    
				} catch (NotFoundException e) {
					e.printStackTrace();
					System.out.println("Error at createCardDetailObjsByRandom, index i is: "+i+", Random star name is: "+starname);
				}

		}
	 
	}
	
	/**
	 * Builds numOfCards cards whose ids come from RandomRange over 0 to TOTAL_CARDS-1. For
	 * example, numOfCards 3 calls RandomRange(3, 0, 112) and reads intRandom[0] to intRandom[2].
	 * The result always has numOfCards entries, even if a card's resources cannot be found.
	 */
	protected CardDetail[] createCardDetailObjsByRandom(int numOfCards) {
			
		CardDetail[] cds = new CardDetail[numOfCards] ;
				
		RandomRange rr = new RandomRange(numOfCards, 0, TOTAL_CARDS-1);
		
		int[] intRandom = rr.generateIntRange();
		
		Resources res = this.getResources();
		
		for (int i = 0; i < numOfCards; i++) {
	
			StarResource starres= new StarResource();
			final String starname = BaseActivity.idToCardNameMapping[intRandom[i]]; // Star name
			
			// Get the array id
			try {
			    // Looks up the string array named after the card, for example "baihu" for id 0.
			    int array_id = res.getIdentifier(starname, "array", BaseActivity.PackageName);
				// Get the array values
			    String[] s = res.getStringArray(array_id);
			    
			    // The array must hold at least four entries, read in the order category, element,
			    // name, description; extra entries are ignored. With fewer, the StarResource keeps
			    // whatever its constructor set.
			    if (s.length > 3) {
			        // Set the values
			    	starres.setCategory(s[0]);
			    	starres.setElement(s[1]);
			    	starres.setName(s[2]);
			    	starres.setDesc(s[3]);
			    	
			    	// The drawable is found by name, for example "c_baihu" for id 0, which is the
			    	// same resource idToCardsDrawableMapping holds at that index.
			    	int image_id = res.getIdentifier("c_"+starname, "drawable", BaseActivity.PackageName);			    	
			    	starres.setImageRid(image_id);
			    	
			    }
			    
			} catch (NotFoundException e) {
				e.printStackTrace();
				System.out.println("Error at createCardDetailObjsByRandom, index i is: "+i+", Random star name is: "+starname);
			}
	
	        
	        // Created outside the try, so a card whose lookup failed still appears in the result
	        // with its id set.
	        cds[i] = new CardDetail();
	        cds[i].setId(intRandom[i]);
	        cds[i].setStarResource(starres);
	        
        }
        
        return cds;
	}
	
	/**
	 * Builds one card for a known id, the same way the random builder does. An id outside 0 to 112
	 * throws ArrayIndexOutOfBoundsException at the name lookup, which is not caught here. A
	 * missing array only prints the stack trace and leaves the StarResource unfilled.
	 */
	public CardDetail getCardDetailByMappingId(int i ) { 
		
		StarResource starres= new StarResource();  
		final String starname = BaseActivity.idToCardNameMapping[i]; // Star name
		Resources res = this.getResources();
		// Get the array id
		try {
		    int array_id = res.getIdentifier(starname, "array", PackageName);
			// Get the array values
		    String[] s = res.getStringArray(array_id);
		    
		    if (s.length > 3) {
		        // Set the values
		    	starres.setCategory(s[0]);
		    	starres.setElement(s[1]);
		    	starres.setName(s[2]);
		    	starres.setDesc(s[3]);
		    	
		    	int image_id = res.getIdentifier("c_"+starname, "drawable", PackageName);			    	
		    	starres.setImageRid(image_id);
		    	
		    }		    
		} catch (NotFoundException e) {
			e.printStackTrace();
		}

        
        // Always returns a CardDetail with its id set, whether or not the resource lookup above
        // succeeded.
        CardDetail cd = new CardDetail();
        cd.setId(i);
        cd.setStarResource(starres);
        
        
        return cd;
	}

}
