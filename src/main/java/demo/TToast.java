/*
 * Lets callers raise a toast without knowing which thread they are on. The single shared Handler
 * is bound to the main looper when the class loads.
 */
package demo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class TToast {

    private static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Callable from any thread: the toast is always shown on the main thread.
     */
    public static void show(final Context context, final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast is made before show returns. From any other thread it waits
        // until the main looper runs, so tests must idle the looper before they check it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            m_Handler.post(show);
        }
    }
}
