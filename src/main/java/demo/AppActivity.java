/*
 * Hosts the game engine view and wires it to the UC game SDK, the NGA ad SDK and a real-name and
 * age check with play-time limits for minors. onCreate first loads config.ini and runs the update
 * check, whose callback value 1 starts the engine. It then measures the screen, registers the UC
 * event receiver and starts the SDK, preloads banner, interstitial and video ads, and builds
 * hidden overlay views. Almost all state is static and shared, so the static helpers work only
 * after onCreate has set app and mAppActivity. Certification results persist in the "canShowCer"
 * preferences under canShowCer, creisAdult and birthday.
 */
package demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.UCGameSdk;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.json.JSONObject;

/**
 * Single activity for the whole game; static methods are reached by other classes through the
 * fields that onCreate fills.
 */
public class AppActivity extends Activity {
	/**
	 * Request code passed to startActivityForResult by settingNetwork; onActivityResult matches it
	 * to rerun the update check when the user returns from network settings.
	 */
	public static final int AR_CHECK_UPDATE = 1;
	
	/**
	 * Both app and mAppActivity point to the same instance and stay null until onCreate runs, so
	 * every static helper that reads them must run after that.
	 */
	public static AppActivity app;
    public static Activity mAppActivity;
	public static View mAppView;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread even when an SDK callback
	 * arrives on another thread.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	/**
	 * Set by getAndroiodScreenProperty; the dp values are pixels divided by density, truncated.
	 */
	public static int screenDPWidth, screenDPHeight;
	public static int screenPXWidth, screenPXHeight;
	/**
	 * Both margins are in pixels; onCreate adjusts them for display cutouts.
	 */
	static int screenTopMargin = 0;
	static int screenBottomMargin = 0;
	static boolean bannerHide = false;
	static boolean isPortrait = true;

	static View mCertificationView;
	static EditText userName;
	static EditText userIDCardNumber;
	static SharedPreferences preferences;
	static int adViewWidth, adViewHeight;

	/**
	 * True only while the certification view was opened from the adult dialog's re-certify button;
	 * its close button then returns to the adult dialog instead of exiting.
	 */
	static boolean isReCer = false;
	/**
	 * Makes the 20:55 warning show once per timer; callers reset it to false before each
	 * startCheckTime.
	 */
	static boolean tips55minute = false;
	static View adultDialog, tips2055Dialog, tips2100Dialog;
	/**
	 * idCardUrl is built on the confirm tap and read later on a background thread by
	 * realCheckIdCard; dateStr holds the birth date cut from the ID number.
	 */
	static String idCardUrl, dateStr;
	static boolean isAdult = false;

	/**
	 * Replaced with a new container on every loadBannerAd; the old one is detached first.
	 */
	private static RelativeLayout mBannerView;
	private static NGABannerProperties mBannerProperties;

	private static FrameLayout mbannerFrameLayout;
	private static NGABannerController mBannerController;

	private static double mTop;
	private static double mLeft;
	private static double mWidth;
	private static double mHeight;

	/**
	 * Banner callbacks; a banner can be shown only after onReadyAd has stored its controller.
	 */
	static NGABannerListener mBannerAdListener = new NGABannerListener() {

		@Override
		public void onRequestAd() {
			Log.d(Constants.LogTag, "banner onRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T t) {
			mBannerController = (NGABannerController) t;
			Log.d(Constants.LogTag, "banner onReadyAd");
		}

		@Override
		public void onShowAd() {
			Log.d(Constants.LogTag, " banner onShowAd");
		}

		@Override
		public void onCloseAd() {
			// Clearing the controller and loading a fresh banner means the next showBannerAd
			// either finds a new ready controller or triggers another load.
			mBannerController = null;
			mBannerView.setVisibility(View.GONE);
			Log.d(Constants.LogTag, " banner onCloseAd");
			loadBannerAd();
		}

		@Override
		public void onClickAd() {
			Log.d(Constants.LogTag, " banner onClickAd");
		}

		@Override
		public void onErrorAd(int code, String reason) {
			Log.d(Constants.LogTag, " banner onErrorAd errorCode:"+code+", message:"+reason);
		}
	};

	private static NGAInsertController mInsertController;
	private static NGAInsertProperties mInsertProperties;

	/**
	 * Interstitial callbacks; same pattern as the banner: onReadyAd stores the controller and
	 * onCloseAd drops it and preloads the next one.
	 */
	static NGAInsertListener mInsertAdListener = new NGAInsertListener() {

		@Override
		public void onShowAd() {
			Log.e(Constants.LogTag, "Insert onShowAd");
		}

		@Override
		public void onRequestAd() {
			Log.e(Constants.LogTag, "Insert onRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T t) {
			mInsertController = (NGAInsertController) t;
			Log.e(Constants.LogTag, "Insert onReadyAd");
		}

		@Override
		public void onCloseAd() {
			mInsertController = null;
			Log.e(Constants.LogTag, "Insert onCloseAd");
			createIntersAd();
		}

		@Override
		public void onClickAd() {
			Log.e(Constants.LogTag, "Insert onClickAd");
		}

		@Override
		public void onErrorAd(int code, String reason) {
			Log.e(Constants.LogTag, "Insert onErrorAd errorCode:" + code +", message:"+ reason);
		}
	};

	private static NGAVideoController mVideoController;
	/**
	 * Video callbacks; unlike the other two, close does not preload, so showVideoAd loads again
	 * when it finds no controller.
	 */
	static NGAVideoListener mVideoAdListener = new NGAVideoListener() {
		@Override
		public void onShowAd() {
			Log.e(Constants.LogTag, "video onShowAd");
		}

		@Override
		public void onClickAd() {
			Log.e(Constants.LogTag, "video onClickAd");
		}

		@Override
		public void onCloseAd() {
			// Closing without completion only clears the controller; the game is told nothing.
			mVideoController = null;
			Log.e(Constants.LogTag, "video onCloseAd");
		}

		@Override
		public void onErrorAd(int code, String reason) {
			Log.e(Constants.LogTag, "video onErrorAd code=" + code);
		}

		@Override
		public void onRequestAd() {
			Log.e(Constants.LogTag, "video onRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T t) {
			mVideoController = (NGAVideoController) t;
			Log.e(Constants.LogTag, "video onReadyAd");
		}

		@Override
		public void onCompletedAd() {
			Log.e(Constants.LogTag, "video onCompletedAd");
			// RunJS runs on the main thread through the handler; the script receives
			// videoShowComplete(true) only from this completion callback.
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					String call = "videoShowComplete(true);";
					ConchJNI.RunJS(call);
				}
			});
		}
	};

	/**
	 * Order matters: config and update check come first, then app and the screen metrics, which
	 * later helpers read. The receiver is registered before SDK init so the init event can start
	 * login. Ads and the overlay views are created last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉Activity上面的标题栏
		// Fullscreen hides the status bar; the margins below are still measured so layout code can
		// use them.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 启动自动更新功能
		checkApkUpdate(this);

		// Assigned after checkApkUpdate; when the update check answers synchronously, initEngine
		// runs before these statics are set.
		app = this;
		mAppActivity = this;
		// The orientation at launch decides the orientation later handed to the UC SDK.
		if(this.getApplicationContext().getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT){
			isPortrait = true;
			Log.d(Constants.LogTag, "isPortrait true");
		}else{
			isPortrait = false;
			Log.d(Constants.LogTag, "isPortrait false");
		}

        // The decor view is stored as the root view for other classes.
        mAppView  = this.getWindow().getDecorView();

		//屏幕宽高
		this.getAndroiodScreenProperty();

		//获取底部虚拟导航栏距离
		screenBottomMargin = getBottomStatusHeight(getApplicationContext());
		Log.d(Constants.LogTag, "screenBottomMargin: " + screenBottomMargin + "px");

		//获取顶部状态栏的高
		screenTopMargin = getStatusBarHeight(getResources());
		Log.d(Constants.LogTag, "screenTopMargin: " + screenTopMargin + "px");

		//==============刘海屏==============
		// 获取手机API版本
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
			screenTopMargin = 0;
		}else{
			screenBottomMargin = screenBottomMargin + screenTopMargin;
		}
		//==============刘海屏==============

		//UC
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
		// Login is not called here; it starts from the init-success handler in receiver.
		ucSdkInit();
		createBannerAd();
		createIntersAd();
		createVideoAd();

		//Certification
		preferences = getSharedPreferences("canShowCer", Context.MODE_PRIVATE);
		// The certification view is built before the dialogs, so the dialogs are added later and
		// sit above it in the same parent.
		createCertificationView();
		createAdultDialog();
	}
	
	/**
	 * Adds three full-screen overlays, all invisible: the blocking dialog for minors (exit or
	 * re-certify), the 20:55 warning (dismiss) and the 21:00 dialog (exit). Each background click
	 * listener makes the overlay clickable, so taps do not reach the game beneath it.
	 */
	void createAdultDialog() {
		adultDialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_adult", "layout"), null, false);

		// Precondition: the first child of the content frame must be a ViewGroup, or this cast
		// throws.
		ViewGroup viewGroup = (ViewGroup) ((FrameLayout) app.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		viewGroup.addView(adultDialog, layoutParam);
		adultDialog.setVisibility(View.INVISIBLE);
		adultDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e(Constants.LogTag, "adultDialog========");
			}
		});

		// The same resource id, view_ad_click, is looked up inside each inflated overlay, and it
		// does a different job in each.
		ImageView adClickView = adultDialog.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
		adClickView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppActivity.exitApp();
			}
		});

		ImageView reCer = adultDialog.findViewById(Constants.getResourceId(app.getApplication(), "reCer", "id"));
		reCer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Re-certify swaps the dialog for the form and sets isReCer, so closing the form
				// brings this dialog back.
				mCertificationView.setVisibility(View.VISIBLE);
				adultDialog.setVisibility(View.INVISIBLE);
				isReCer = true;
			}
		});

		tips2055Dialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_tips2055", "layout"), null, false);
		viewGroup.addView(tips2055Dialog, layoutParam);
		tips2055Dialog.setVisibility(View.INVISIBLE);
		tips2055Dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e(Constants.LogTag, "20:55Dialog========");
			}
		});
		ImageView adClickView2 = tips2055Dialog.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
		adClickView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The warning only hides itself; the timer does not show it again because
				// tips55minute stays true.
				tips2055Dialog.setVisibility(View.INVISIBLE);
			}
		});

		tips2100Dialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_tips2100", "layout"), null, false);
		viewGroup.addView(tips2100Dialog, layoutParam);
		tips2100Dialog.setVisibility(View.INVISIBLE);
		tips2100Dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e(Constants.LogTag, "2100Dialog========");
			}
		});
		ImageView adClickView3 = tips2100Dialog.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
		adClickView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppActivity.exitApp();
			}
		});
	}

	/**
	 * Builds the hidden name and ID form. Its confirm button validates locally, works out
	 * adulthood from the ID's birth date, and then sends minors to the time check and adults
	 * straight to realCheckIdCard.
	 */
	void createCertificationView() {
		mCertificationView = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_certification", "layout"), null, false);

		ViewGroup viewGroup = (ViewGroup) ((FrameLayout) app.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		viewGroup.addView(mCertificationView, layoutParam);
		mCertificationView.setVisibility(View.INVISIBLE);
		userName = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_name", "id"));
		userIDCardNumber = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_number", "id"));

		mCertificationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e(Constants.LogTag, "mCertificationView========");
			}
		});

		// Close exits the app unless the form was opened from the adult dialog, so a first-time
		// user cannot skip certification.
		ImageView closeView = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_close", "id"));
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e(Constants.LogTag, "cerClose onClose========");
				if (isReCer) {
					adultDialog.setVisibility(View.VISIBLE);
					mCertificationView.setVisibility(View.INVISIBLE);
				}else {
					AppActivity.exitApp();
				}
			}
		});

		ImageView adClickView = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
		adClickView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both fields are read on every tap; name and ID are checked separately, so one
				// tap can show two error toasts.
				String username = userName.getText().toString();
				String userID = userIDCardNumber.getText().toString();
				Log.e(Constants.LogTag, "cerConfirm userName length = " + username.length() + ", userIDCardNumber length: " + userID.length());
				boolean nameResult = false;
				boolean idResult = false;
				// Reset first, so an ID that fails validation or parsing never leaves an earlier
				// true value behind.
				isAdult = false;
				// The request payload holds name, ID and the configured game_app_key. It passes
				// through AES.encode and travels as the content query parameter of idCardUrl,
				// which is stored for realCheckIdCard.
				String content = "{\"name\":\"" + username + "\",\"cardNo\":\"" + userID + "\",\"gameAppkey\":\"" + Constants.getSdkConfigString(getApplication(), "game_app_key") + "\"}";
				Log.e(Constants.LogTag, "content length: " + content.length());
				idCardUrl = "https://api.service.example/api/idCard/check?content=" + AES.encode(content);
				// 识别是否为中文
				if (Utils.checkStrChese(username) && username.length() > 1){
					nameResult = true;
				}else {
					showToast("姓名输入有误，请重新输入！");
					nameResult = false;
				}
				//验证用户身份是否成年
				if (Utils.checkIDCard(userID)){
					//取出生年月日
					dateStr = userID.substring(6, 10) + "-" +
							userID.substring(10,12) + "-" +
							userID.substring(12,14);
					Log.e(Constants.LogTag, "已取出出生日期");
					SimpleDateFormat fmt = new SimpleDateFormat("yyy-MM-dd");
					try {
						Date date = fmt.parse(dateStr);
						//判断用户是否成年
						if (Utils.checkAdult(date)){
							//true为成年
							isAdult = true;
						}else{
							isAdult = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
						isAdult = false;
					}
					idResult = true;
				}else{
					showToast("身份证号输入有误，请重新输入！");
				}
				// Minors go through the time check first with isFirstCheck true, and verification
				// happens only if play is allowed then. The birthday is saved before server
				// verification, so showCertificationView can re-derive age later. Adults are
				// verified at once.
				if (nameResult && idResult) {
					if (!isAdult) {
						//未成年人需要验证时间和节假日
						checkHolidayAndGameTime(true);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("birthday", dateStr);
						editor.commit();
					}else{
						// 发送身份信息去验证
						realCheckIdCard();
					}
				}
			}
		});
	}

	/**
	 * Entry point for the certification flow. When already certified (canShowCer false) and stored
	 * as a minor, it re-checks age from the saved birthday, and if still a minor it runs the time
	 * check without re-verifying. Otherwise it shows the form.
	 */
	static void showCertificationView() {
		if (!preferences.getBoolean("canShowCer", true)){
			Log.e(Constants.LogTag, "已实名认证过：isAdult " + preferences.getBoolean("creisAdult", true));
			// Both reads default to true, so a missing creisAdult is treated as adult and skips
			// all time checks.
			if (!preferences.getBoolean("creisAdult", true)){
				String myBirthday = preferences.getString("birthday", "1991-11-11");
				Log.e(Constants.LogTag, "已读取认证时的出生日期");
				SimpleDateFormat fmt = new SimpleDateFormat("yyy-MM-dd");
				try {
					Date date = fmt.parse(myBirthday);
					// A stored minor who now counts as adult under Utils.checkAdult gets no time
					// check.
					if(!Utils.checkAdult(date)){
						checkHolidayAndGameTime(false);
					}
				} catch (Exception e) {
					checkHolidayAndGameTime(false);
					e.printStackTrace();
				}
			}
		}else {
			mCertificationView.setVisibility(View.VISIBLE);
			isReCer = false;
		}
	}

	/**
	 * Two gates: the local Utils.checkGameTime, then the server's data.playGame flag, fetched on a
	 * new thread. When allowed, the first check goes on to verify the ID and later checks start
	 * the minute timer. When refused, the minor dialog replaces the form on the UI thread.
	 */
	static void checkHolidayAndGameTime(boolean isFirstCheck) {
		if (Utils.checkGameTime()) {
			String playGameUrl = "https://api.service.example/api/juvenile/playGame";
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = Utils.httpGet(playGameUrl);
					Log.e(Constants.LogTag, result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						Log.e(Constants.LogTag, "playGame: " + jsonObject.getJSONObject("data").getBoolean("playGame"));
						if (jsonObject.getJSONObject("data").getBoolean("playGame")){
							//验证
							if (isFirstCheck){
								realCheckIdCard();
							}else {
								tips55minute = false;
								startCheckTime();
							}
						}else {
							//不允许游戏，显示防沉迷提示
							app.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									adultDialog.setVisibility(View.VISIBLE);
									mCertificationView.setVisibility(View.INVISIBLE);
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}else{
			//不在可游戏时间，显示防沉迷提示
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adultDialog.setVisibility(View.VISIBLE);
					mCertificationView.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	/**
	 * Fires at once and then every 60000 ms on a Timer thread, and each call starts another
	 * independent Timer. At 20:55 the warning appears once. For every tick during hour 21, from
	 * 21:00 to 21:59, the 21:00 dialog is set visible again.
	 */
	static void startCheckTime(){
		new Timer().schedule(new TimerTask() {
			public void run() {
				try {
					//检测系统时间
					Date date = new Date( System.currentTimeMillis() );
					Log.e(Constants.LogTag, "nowTime-> " + Utils.getHour(date) + ":" + Utils.getMinute(date));
					if ( !tips55minute && Utils.getHour(date) == 20 && Utils.getMinute(date) == 55) {
						Log.e(Constants.LogTag, "游戏时间还剩5分钟");
						tips55minute = true;
						app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tips2055Dialog.setVisibility(View.VISIBLE);
							}
						});
					}

					if (Utils.getHour(date) == 21) {
						Log.e(Constants.LogTag, "时间到了，强制下线！");
						app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tips2100Dialog.setVisibility(View.VISIBLE);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		},0,60*1000);//定时单位ms
	}

	/**
	 * Only when the configured platform_str equals "tapTapApp" is the ID sent to the server, where
	 * data.resultCode 0 means a match. Any other platform accepts the entry locally. Success in
	 * either branch hides the form, stores canShowCer false and creisAdult, and starts the minute
	 * timer for minors.
	 */
	static void realCheckIdCard() {
		Log.e(Constants.LogTag, "开始验证身份信息。。。。");
		String platform_str = Constants.getSdkConfigString(app.getApplication(), "platform_str");
		if (platform_str.equals("tapTapApp")){
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = Utils.httpGet(idCardUrl);
					Log.e(Constants.LogTag, "reslut: " + result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						Log.e(Constants.LogTag, "认证结果: " + jsonObject.getJSONObject("data").getInt("resultCode"));
						if (jsonObject.getJSONObject("data").getInt("resultCode") == 0){
							Log.e(Constants.LogTag, "实名认证成功：" + (isAdult?"成年":"未成年"));
							// Preference writes and view changes both happen on the UI thread; for
							// minors the timer starts only after certification is stored.
							app.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mCertificationView.setVisibility(View.INVISIBLE);
									SharedPreferences.Editor editor = preferences.edit();
									editor.putBoolean("canShowCer", false);
									editor.putBoolean("creisAdult", isAdult);
									editor.commit();
									if (!isAdult){
										tips55minute = false;
										startCheckTime();
									}
								}
							});
							AppActivity.showToast("实名认证成功!");
						}else{
							Log.e(Constants.LogTag, "实名认证失败。。。");
							AppActivity.showToast("身份信息不匹配");
						}
					} catch (Exception e) {
						Log.e(Constants.LogTag, "实名认证失败1。。。");
						AppActivity.showToast("认证失败");
						e.printStackTrace();
					}
				}
			}).start();
		}else {
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mCertificationView.setVisibility(View.INVISIBLE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("canShowCer", false);
					editor.putBoolean("creisAdult", isAdult);
					editor.commit();
					if (!isAdult){
						tips55minute = false;
						startCheckTime();
					}
					
				}
			});
			AppActivity.showToast("实名认证成功!");
		}
	}

	//————————————————————————————————————    UC    ————————————————————————————————————

	private SDKEventReceiver receiver = new SDKEventReceiver() {
		@Subscribe(event = 15)
		private void onExit(String arg) {
			Log.d(Constants.LogTag, "ON_EXIT_SUCC");
			AppActivity.exitApp();
		}
		@Subscribe(event = 16)
		private void onExitCanceled(String arg) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		@Subscribe(event = 4)
		private void onLoginSucc(final String sid) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (TextUtils.isEmpty(sid)) {
						showToast("离线登录成功");
					} else {
						showToast("用户登录成功");
					}
				}
			});
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String arg) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast("登录失败");
				}
			});
		}

		@Subscribe(event = 1)
		private void onInitSucc() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.d(Constants.LogTag, "初始化成功");
					login();
				}
			});
		}

		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			Log.d(Constants.LogTag, "初始化失败: " );
		}

		@Subscribe(event = 7)	// 支付成功回调
		private void onPaySucc(final Bundle data) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final String showMsg = "此处为支付成功回调: callback data = " + data.getString("response");
					Log.d(Constants.LogTag, showMsg);
				}
			});
			// Puts result "00" into the SDK's bundle after the UI-thread log has been queued.
			data.putString("result", "00");
			Log.d(Constants.LogTag, "pay succ"+ data);
		}

		@Subscribe(event = 8)
		private void onPayFail(String msg) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			Log.d(Constants.LogTag, "pay exit" );
		}
	};

	/**
	 * Skipped when app_key is empty. Otherwise the same key is parsed as the integer game id, and
	 * a non-numeric value throws NumberFormatException, which this catch does not handle.
	 * Orientation comes from isPortrait as set in onCreate.
	 */
	private void ucSdkInit() {
				Log.d(Constants.LogTag, "ucSdkInit=======================");

		String app_key = Constants.getSdkConfigString(mAppActivity.getApplication(), "app_key");
		if (!TextUtils.isEmpty(app_key)){
			ParamInfo gameParamInfo = new ParamInfo();
			gameParamInfo.setGameId(Integer.parseInt(Constants.getSdkConfigString(getApplication(), "app_key")));				// 向UC申请的游戏id
			if (isPortrait){
				gameParamInfo.setOrientation(UCOrientation.PORTRAIT);			// 设置横竖屏
			}else{
				gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);			// 设置横竖屏
			}
			SDKParams sdkParams = new SDKParams();
			sdkParams.put("gameParams", gameParamInfo);
			sdkParams.put("game_had_request_permission", false);
			try {
				UCGameSdk.defaultSdk().initSdk(this, sdkParams);
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
		}else{
			Log.d(Constants.LogTag, "app_key 为空！！！！！！！！！！");
		}
	}

	/**
	 * Exceptions from login are only printed; no retry.
	 */
	public void login() {
		try {
			UCGameSdk.defaultSdk().login(this, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pays with fixed parameters; cp_order_id is a fixed prefix plus the current milliseconds, so
	 * orders made in different milliseconds get different ids.
	 */
	public void doPay() {
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("app_name", "坦克大战");
		sdkParams.put("product_name", "金币");
		sdkParams.put("order_amount", "0.1");					// format: 0.00

		sdkParams.put("notify_url", "http://192.168.1.1/notifypage.do");
		sdkParams.put("attach_info", "你的透传参数");
		sdkParams.put("cp_order_id", "2016000" + System.currentTimeMillis());

		try {
			UCGameSdk.defaultSdk().pay(this, sdkParams);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(Constants.LogTag, "charge failed - Exception: " + e.toString()  + "\n");
		}
	}

	/**
	 * Adds a bottom-centred, wrap-content frame to the activity and loads the first banner into
	 * it; it must run before loadBannerAd, which adds to this frame.
	 */
	void createBannerAd() {
		Log.e(Constants.LogTag, "createBanner========================");

		mbannerFrameLayout = new FrameLayout(app.getApplicationContext());
		FrameLayout.LayoutParams rootFrameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		rootFrameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		app.addContentView(mbannerFrameLayout, rootFrameLayoutParams);

		loadBannerAd();
	}

	/**
	 * Builds a fresh container for every request so that a closed banner's view is never reused.
	 * The new container stays GONE until showBannerAd finds a ready controller.
	 */
	static void loadBannerAd() {
		Log.e(Constants.LogTag, "loadBannerAd========================");
		if (mBannerView != null) {
			if (mBannerView.getParent() instanceof ViewGroup) {
				((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
			}
		}
		mBannerView = new RelativeLayout(mAppActivity);
		ViewGroup.LayoutParams relativeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mbannerFrameLayout.addView(mBannerView, relativeLayoutParams);

		mBannerProperties = new NGABannerProperties(mAppActivity, Constants.getSdkConfigString(mAppActivity.getApplication(), "app_id"),
				Constants.getSdkConfigString(mAppActivity.getApplication(), "ad_banner"), mBannerView);
		mBannerProperties.setListener(mBannerAdListener);
		NGASDKFactory.getNGASDK().loadAd(mBannerProperties);
		mBannerView.setVisibility(View.GONE);
	}

	/**
	 * Without a ready controller it only starts a load, so nothing appears until a later call
	 * after onReadyAd.
	 */
	public static void showBannerAd() {
		Log.e(Constants.LogTag, "showBannerAd==========================");
		if (mBannerController != null) {
			mBannerController.showAd();
			mBannerView.setVisibility(View.VISIBLE);
		} else {
			loadBannerAd();
		}
	}

	/**
	 * Does nothing when no banner is ready.
	 */
	public static void hideBannerAd() {
		Log.e(Constants.LogTag, "hideBannerAd==========================");
		if (mBannerController != null) {
			mBannerView.setVisibility(View.GONE);
			mBannerController.closeAd();
		}
	}

	/**
	 * Passes a null container; the interstitial SDK places its own view.
	 */
	static void createIntersAd() {
		Log.e(Constants.LogTag, "createIntersAd=========================");
		mInsertProperties = new NGAInsertProperties(mAppActivity, Constants.getSdkConfigString(mAppActivity.getApplication(), "app_id"),
				Constants.getSdkConfigString(mAppActivity.getApplication(), "ad_inters"), null);
		mInsertProperties.setListener(mInsertAdListener);
		NGASDKFactory.getNGASDK().loadAd(mInsertProperties);
	}

	/**
	 * As with the banner, a missing controller only triggers a load, so the caller must ask again
	 * to actually show it.
	 */
	public static void showIntersAd() {
		Log.e(Constants.LogTag, "showIntersAd==========================");
		if (mInsertController != null) {
			mInsertController.showAd();
		} else {
			createIntersAd();
		}
	}

	static void createVideoAd() {
		Log.e(Constants.LogTag, "createVideoAd==========================");
		// The properties object is local; only the listener keeps the controller that results.
		NGAVideoProperties mVideoProperties = new NGAVideoProperties(mAppActivity, Constants.getSdkConfigString(mAppActivity.getApplication(), "app_id"),
				Constants.getSdkConfigString(mAppActivity.getApplication(), "ad_video"));
		mVideoProperties.setListener(mVideoAdListener);
		NGASDKFactory.getNGASDK().loadAd(mVideoProperties);
	}

	public static void showVideoAd() {
		Log.e(Constants.LogTag, "showVideoAd==========================");
		if (mVideoController != null) {
			mVideoController.showAd();
		} else {
			createVideoAd();
		}
	}

	//————————————————————————————————————    其他    ————————————————————————————————————

	public static void showToast(String m) {
		TToast.show(mAppActivity, m);
	}

	/**
	 * A long buzz lasts 400 ms and a short one 50 ms.
	 */
	public static void vibrate(boolean isLong) {
		Vibrator vibrator = (Vibrator)mAppActivity.getSystemService(Context.VIBRATOR_SERVICE);
		if (isLong) {
			vibrator.vibrate(400);
		} else {
			vibrator.vibrate(50);
		}

	}

	/**
	 * Asks the UC SDK to run its exit flow; the process ends in the receiver's exit handler, or
	 * straight away here if the call throws.
	 */
	public static void exitGame() {
		Log.e(Constants.LogTag, "exitGame==========================");
		//UCSDK退出
		try {
			UCGameSdk.defaultSdk().exit(mAppActivity, null);
		} catch (Exception e) {
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * Ends the process at once, so onDestroy and the receiver unregistration do not run.
	 */
	public static void exitApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Fills the static screen sizes from the default display; for example, 1080 px wide at density
	 * 3.0 gives 360 dp.
	 */
	public void getAndroiodScreenProperty()
	{
		WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels; // 屏幕宽度（像素）
		int height = dm.heightPixels; // 屏幕高度（像素）
		float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = dm.densityDpi; // 屏幕密度dpi（120 / 160 / 240）

		// 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
		int screenWidth = (int) (width / density); // 屏幕宽度(dp)
		int screenHeight = (int) (height / density);// 屏幕高度(dp)

		Log.d(Constants.LogTag, "屏幕宽度（像素）：" + width);
		Log.d(Constants.LogTag, "屏幕高度（像素）：" + height);
		Log.d(Constants.LogTag, "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
		Log.d(Constants.LogTag, "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
		Log.d(Constants.LogTag, "屏幕宽度（dp）：" + screenWidth);
		Log.d(Constants.LogTag, "屏幕高度（dp）：" + screenHeight);

		screenDPWidth = screenWidth;
		screenDPHeight = screenHeight;
		screenPXWidth = width;
		screenPXHeight = height;
	}

	//DP转PX
	public static int dp2px(double dp) {
		double scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
		return (int) (dp*scale + 0.5);
	}

	//PX转DIP
	public static int px2dip(double pxValue) {
		double scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	//获取顶部状态栏的高度
	public static int getStatusBarHeight(Resources res) {
		// If the platform has no status_bar_height resource, getIdentifier returns 0 and
		// getDimensionPixelSize throws Resources.NotFoundException.
		int result = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
		Log.d(Constants.LogTag, "getStatusBarHeight: " + result);

		return result;
	}

	//检查底部虚拟导航栏是否显示
	public static boolean checkNavigationBarShow(Context context) {
		boolean show = false;
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		if (resourceId > 0) {
			//通过定义的资源名称，获取对应的布尔值。
			show =  resources.getBoolean(resourceId);
		}
		try {
			@SuppressLint("PrivateApi") Class<?> aClass = Class.forName("android.os.SystemProperties");
			@SuppressLint("DiscouragedPrivateApi") Method method = aClass.getMethod("get", String.class);
			//可以使用invoke直接把执行方法的结果返回。又省了一步;invoke(Object obj, Object... args)
			String navBarOverride = (String) method.invoke(aClass, "qemu.hw.mainkeys");
			int navigationBarIsMin = 0;
			// API 21以下从System读取，否则从Global读取
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
				navigationBarIsMin = Settings.System.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
			}else{
				navigationBarIsMin = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
			}
			if ("1".equals(navBarOverride) || 1 == navigationBarIsMin) {
				show = false;
			} else if ("0".equals(navBarOverride)) {
				show = true;
			}
		} catch (Exception e) {
		}

		return show;
	}

	//获取底部虚拟导航栏的高度
	public static int getBottomStatusHeight(Context context) {
		boolean checkResult = checkNavigationBarShow(context);
		if (checkResult) {
			int totalHeight = getRealScreenHeight(context);
			int contentHeight = getScreenHeight(context);

			int h = totalHeight - contentHeight;
			if (h > getStatusBarHeight(app.getResources())) h = h - getStatusBarHeight(app.getResources());
			else h = 0;
			Log.d(Constants.LogTag, "--显示虚拟导航了totalHeight: " + totalHeight);
			Log.d(Constants.LogTag, "--显示虚拟导航了contentHeight: " + contentHeight);
			Log.d(Constants.LogTag, "--显示虚拟导航了--");

			return h;
		}else {
			Log.d(Constants.LogTag, "--没有虚拟导航 或者虚拟导航隐藏--");
			return 0;
		}
	}

	//获取屏幕的原始尺寸高度，包括虚拟功能键高度
	public static int getRealScreenHeight(Context context) {
		int realHeight = 0;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		@SuppressWarnings({ "rawtypes", "unchecked" })
		Class c;
		try {
			c = Class.forName("android.view.Display");
			@SuppressLint("DiscouragedPrivateApi") Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, displayMetrics);
			realHeight = displayMetrics.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return realHeight;
	}

	//获取屏幕的显示高度
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Blocks while downloading, with a 6-second connect timeout, and returns null on any failure.
	 * On Android's main thread the network call throws, so callers must run it on a worker thread.
	 */
	public static Bitmap getHttpBitmap(final String parm) {
		URL url;
		Bitmap bitmap = null;
		try {
			url = new URL(parm);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	//————————————————————————————————————    更新    ————————————————————————————————————
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;

	/**
	 * Creates the runtime proxy and engine plugin, sets options, then inserts the engine view at
	 * index 0 of the content frame so that views already there stay on top. isLoad is set last and
	 * gates the lifecycle forwarding below.
	 */
	public void initEngine() {
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);

		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		mPlugin.game_plugin_init(3);
		// 放在已加入的横幅和对话框之下，不替换它们
		((ViewGroup) findViewById(android.R.id.content)).addView(mPlugin.game_plugin_get_view(), 0,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		isLoad = true;
	}

	/**
	 * When the config's m_bCheckNetwork flag is off, this always reports connected.
	 */
	public boolean isOpenNetwork(Context context) {
		// 检查网络
		boolean check = config.GetInstance().m_bCheckNetwork;
		if (!check) {
			return true;
		}

		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * A blocking dialog: "yes" opens wireless settings for result with p_nType, which brings the
	 * flow back through onActivityResult; "no" finishes the activity. Touches outside do not
	 * dismiss it.
	 */
	public void settingNetwork(final Context context, final int p_nType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent intent = null;
					// 判断手机系统的版本 即API大于10 就是3.0或以上版本
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					}
					else {
						intent = new Intent();
						ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(component);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity)context).startActivityForResult(intent, p_nType);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * The update flow runs only with a network connection. When IsHandleUpdateAPK is anything but
	 * "0", AutoUpdateAPK decides and its value is passed on. Otherwise the callback gets 1 at
	 * once. Without a network the settings dialog appears and the callback is not called yet.
	 */
	public void checkApkUpdate(Context context,final ValueCallback<Integer> callback)
	{
		if (isOpenNetwork(context)) {
            // 看下配置文件是否要处理更新
            if( !"0".equals( config.GetInstance().getProperty("IsHandleUpdateAPK", "0") ) )
            {
                Log.e( "0", "==============Java流程 checkApkUpdate" );
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer value) {
                        Log.e( "", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(value);
                    }
                });
            }
            else
            {
                Log.e( "0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                // 默认调用回调处理
                callback.onReceiveValue(1);
            }
		}
		else {
			// 无网络
			settingNetwork(context, AR_CHECK_UPDATE);
		}
	}

	public void checkApkUpdate(Context context)
	{
		// The config must be loaded before the check, because isOpenNetwork and getProperty read
		// it; each retry reloads it.
		InputStream in = getClass().getResourceAsStream( "/assets/config.ini");
		config.GetInstance().init( in);
		checkApkUpdate( context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer value) {
				// 1 starts the engine; any other value closes the activity.
				if( value == 1 ) {
                    initEngine();
                }
				else {
                    finish();
                }
			}
		});
	}

	// 接受activity 返回事件
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the network-settings return is handled; the check reruns whatever resultCode the
		// settings screen returns.
		switch(requestCode)
		{
			case AR_CHECK_UPDATE:
				checkApkUpdate(this);
				break;
		}
	}

	boolean isLoad = false;
	boolean isExit = false;
	@Override
	protected void onPause() {

		super.onPause();
		// The engine gets pause and resume calls only after initEngine, because mPlugin is null
		// before that.
		if(isLoad) mPlugin.game_plugin_onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isLoad) mPlugin.game_plugin_onResume();

	}
	/**
	 * 销毁
	 */
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here matters only when the activity is destroyed normally, since exitApp
		// kills the process without reaching onDestroy.
		if(isLoad) mPlugin.game_plugin_onDestory();
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	//————————————————————————————————————    更新    ————————————————————————————————————
}
