/*
 * Forwards ad, toast, vibration, exit and certification requests to AppActivity through static
 * methods, most of which post a Runnable to one handler bound to the main looper, so the forwarded
 * call runs on the UI thread whichever thread called in. Each posting method returns at once, and
 * the posted work runs later in the order it was posted. The two validity checks return true
 * without consulting anything, and initPlatform reads a config string on the calling thread.
 */
package demo;

import android.os.Handler;
import android.os.Looper;

public class JSBridge
{
    /**
     * Created when the class is first initialised; because it is bound to the main looper, every
     * runnable posted here runs on the UI thread, one after another in posting order.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    public static boolean nativeIsValid() {
        return true;
    }

    public static void showBannerAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showBannerAd();
            }
        });
    }

    public static void hideBannerAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.hideBannerAd();
            }
        });
    }

    public static void showBannerNativeAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showNativeAd(double x, double y, double w, double h)
    {
    }

    public static void hideNativeAd()
    {
    }

    public static void hideBannerNativeAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Routes to the same AppActivity.showIntersAd call as showNativeInterAd and showIntersAd, so
     * all three request the same interstitial.
     */
    public static void showInsertVideoAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showIntersAd();
            }
        });
    }

    /**
     * Posts the same AppActivity.showIntersAd call as showIntersAd.
     */
    public static void showNativeInterAd(boolean isLandscape)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showIntersAd();
            }
        });
    }

    public static void showIntersAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showIntersAd();
            }
        });
    }

    public static void showVideoAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showVideoAd();
            }
        });
    }

    public static boolean nativeIconIsValid() {
    	return true;
    }

    public static void nativeAdReportShow()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void nativeAdReportClick()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void nativeIconAdReportShow()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void nativeIconAdReportClick()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void jumpLeisureSubject()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
               
            }
        });
    }

    public static void exitGame()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.exitGame();
            }
        });
    }

    public static void exitApp()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.exitApp();
            }
        });
    }

    /**
     * msg is final so the anonymous Runnable can capture it; it is read when the runnable runs,
     * after this method has returned.
     */
    public static void showToast(final String msg)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showToast(msg);
            }
        });
    }

    /**
     * isLong is captured the same way and passed through unchanged when the posted runnable runs.
     */
    public static void vibrate(final boolean isLong)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.vibrate(isLong);
            }
        });
    }

    public static void openPolicy()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void login()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void onUserAgreed()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void registerEvent()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void purchaseEvent(final String productId, final String payWay,final boolean isSandBox)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Unlike the other methods, this runs on the caller's thread and returns the value directly.
     * It relies on MyApplication.mApplication having been set in MyApplication.onCreate; before
     * that the static field is still null, and null is what gets passed.
     */
    public static String initPlatform() {
        return Constants.getSdkConfigString(MyApplication.mApplication, "platform_str");
    }

    public static void showCertificationView() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.showCertificationView();
            }
        });
    }
}
