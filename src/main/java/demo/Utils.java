/*
 * Checks what a player enters during certification and decides play rights from the local clock.
 * checkStrChese and checkIDCard are pure. checkAdult, checkGameTime and the hour and minute
 * helpers read the current time in the JVM default time zone, and UtilsTest moves that zone to
 * test them. httpGet does blocking network I/O.
 */
package demo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The rules of real-name certification and anti-addiction.
 */
public class Utils {

    /**
     * Weight i applies to digit i of the first 17 characters; each weight equals 2^(17-i) mod 11,
     * so the first is 128 mod 11 = 7.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11. Worked example: 110105199003071239 sums to 190, 190 % 11 = 3, and
     * charAt(3) is '9', which matches its last character.
     */
    private static final String ID_CHECK_CHARS = "10X98765432";

    /**
     * True when every character is a Chinese character.
     */
    public static boolean checkStrChese(String s) {
        return s.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * An 18-character mainland ID number: 17 digits, a MOD 11-2 check character and a real birth
     * date (yyyyMMdd) at positions 6 to 13.
     */
    public static boolean checkIDCard(String id) {
        // Null, wrong lengths and a lowercase 'x' are all rejected here, before any arithmetic, so
        // the charAt calls below stay in range.
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only position 17 may hold 'X', so every character in this loop is a digit.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (id.charAt(17) != ID_CHECK_CHARS.charAt(sum % 11)) {
            return false;
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects month 13 or day 30 of February instead of rolling them over.
        // For example, 110105199013071232 passes the checksum (sum 197, remainder 10, '2') but
        // fails here.
        fmt.setLenient(false);
        try {
            fmt.parse(id.substring(6, 14));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 18 years or more, as of today.
     */
    public static boolean checkAdult(Date birthday) {
        // Adding 18 years and testing "not after now" makes the 18th birthday itself count as
        // adult. Calendar.add clamps 29 February to 28 February in a non-leap year.
        Calendar adultDay = Calendar.getInstance();
        adultDay.setTime(birthday);
        adultDay.add(Calendar.YEAR, 18);
        return !adultDay.after(Calendar.getInstance());
    }

    /**
     * Now is inside the minors' play hour, 20:00 to 20:59.
     */
    public static boolean checkGameTime() {
        // Only the hour is compared, so 20:59:59 passes and 21:00:00 fails.
        return getHour(new Date()) == 20;
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * The body of a GET, or an empty string when it fails.
     */
    public static String httpGet(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read time out separately at 6 s each, so a dead server can block for
            // about 12 s. Android refuses network I/O on the main thread.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            // getInputStream throws for HTTP error statuses, so a 404 also ends in the catch
            // below.
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            is.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
