/*
 * Checks the pure rules in Utils against fixed ids and makes the clock-dependent rules testable by
 * replacing the JVM default time zone. setLocalTime and restoreTime are shared with
 * CertificationTest, and tearDown restores the zone after every test here.
 */
package demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class UtilsTest {

    /**
     * Both pass the checksum (remainders 3 and 5). Their birth dates are 1990-03-07 and
     * 2020-01-01.
     */
    static final String ADULT_ID = "110105199003071239";
    static final String MINOR_ID = "110105202001011237";

    /**
     * Captured at class load, before any test changes the default zone.
     */
    private static final TimeZone original = TimeZone.getDefault();
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Makes the local clock read hour:minute:30 now, through the default time zone.
     */
    static void setLocalTime(int hour, int minute) {
        // The target is milliseconds since midnight; the extra 30 s keeps half a minute of room
        // before the displayed minute changes.
        long target = ((hour * 60L + minute) * 60 + 30) * 1000;
        // The offset is how far local time must run ahead of the current UTC time of day, wrapped
        // into 0..DAY. For example, UTC 10:00:00 and a target of 20:55:30 give 10 h 55 min 30 s.
        long offset = Math.floorMod(target - System.currentTimeMillis() % DAY, DAY);
        // Offsets above 12 h are moved to the negative side, so the zone stays within ±12 h and
        // fits in an int; it need not be a whole hour.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > DAY / 2 ? offset - DAY : offset), "test"));
    }

    static void restoreTime() {
        TimeZone.setDefault(original);
    }

    @After
    public void tearDown() {
        restoreTime();
    }

    @Test
    public void idCardNeedsChecksumAndRealBirthDate() {
        assertTrue(Utils.checkIDCard(ADULT_ID));
        assertTrue(Utils.checkIDCard("11010519491231002X"));
        // These fail for a wrong check character, the impossible month 13, only 17 characters, and
        // a letter other than X.
        assertFalse(Utils.checkIDCard("110105199003071230"));
        assertFalse(Utils.checkIDCard("110105199013071232"));
        assertFalse(Utils.checkIDCard("11010519900307123"));
        assertFalse(Utils.checkIDCard("11010519900307123A"));
    }

    @Test
    public void adultFromTheEighteenthBirthday() {
        Calendar birthday = Calendar.getInstance();
        // Exactly 18 years ago counts as adult, and one day later does not.
        birthday.add(Calendar.YEAR, -18);
        assertTrue(Utils.checkAdult(birthday.getTime()));
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(Utils.checkAdult(birthday.getTime()));
    }

    @Test
    public void nameMustBeChinese() {
        assertTrue(Utils.checkStrChese("张三"));
        assertFalse(Utils.checkStrChese("Zhang San"));
        assertFalse(Utils.checkStrChese("张3"));
    }

    @Test
    public void playHourIsEightToNine() {
        // Both edges of the hour are checked: 19:59 and 21:00 are outside, 20:00 and 20:59 are
        // inside.
        setLocalTime(19, 59);
        assertFalse(Utils.checkGameTime());
        setLocalTime(20, 0);
        assertTrue(Utils.checkGameTime());
        setLocalTime(20, 59);
        assertTrue(Utils.checkGameTime());
        setLocalTime(21, 0);
        assertFalse(Utils.checkGameTime());
    }
}
