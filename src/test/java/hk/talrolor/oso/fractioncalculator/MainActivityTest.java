/*
 * Robolectric tests drive MainActivity through its own click handlers and check the visible
 * layout, so each check rests only on what a user would see. The helpers form one pipeline:
 * calculate builds a new activity, splits an entry string into operands and operators, and turns
 * each character into a key tap through enter. It then reads the answer back through result. The
 * field activity is shared by every helper and is replaced by each calculate call, so assertions
 * after calculate always look at that newest screen.
 */
package hk.talrolor.oso.fractioncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected ARGB text colours: BLUE for the selected field, GREY for a field that is not
     * selected.
     */
    private static final int BLUE = 0xFF0091EA, GREY = 0xFF474A4C;
    /**
     * Ordered to match ".0123456789", so a character's index in that string is its key's index
     * here.
     */
    private static final int[] KEYS = {R.id.point, R.id.key0, R.id.key1, R.id.key2, R.id.key3,
            R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
    /**
     * Ordered to match "+-×÷" for the same index lookup in calculate.
     */
    private static final int[] OPERATORS = {R.id.plus, R.id.minus, R.id.times, R.id.divide};

    /**
     * JUnit builds a new test instance per test method, so every test begins on a freshly set-up
     * screen.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Selects the field, then taps the key of each character. */
    private void enter(int field, String digits) {
        tap(field);
        for (char c : digits.toCharArray()) {
            // For example '.' maps to index 0 (point) and '7' to index 8 (key7); any other
            // character gives -1 and throws.
            tap(KEYS[".0123456789".indexOf(c)]);
        }
    }

    /**
     * Types an entry such as "3 1/2 + 1/4" on a new screen, presses the result key and returns
     * what the result shows.
     */
    private String calculate(String entry, int resultKey) {
        // Rebuilding here keeps several calculate calls in one test independent, though
        // ShadowToast still keeps the latest toast across them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] fields = {R.id.left, R.id.up, R.id.down};
        for (String part : entry.split(" ")) {
            // The -1 limit keeps a trailing empty part, so "1/" still has length 2 and goes to the
            // numerator and denominator fields rather than the whole field.
            String[] fraction = part.split("/", -1);
            if ("+-×÷".contains(part)) {
                tap(OPERATORS["+-×÷".indexOf(part)]);
                // Parts after the operator fill the second operand. For example "3 1/2 + 1/4"
                // fills left, up and down, taps plus, then fills up2 and down2.
                fields = new int[] {R.id.left2, R.id.up2, R.id.down2};
            } else if (fraction.length == 2) {
                enter(fields[1], fraction[0]);
                enter(fields[2], fraction[1]);
            } else {
                // A part with no slash, such as "2.25", "5.", ".5" or ".", is typed into the
                // whole-number field.
                enter(fields[0], part);
            }
        }
        tap(resultKey);
        return result();
    }

    /** The result as shown: its whole part, then its fraction. */
    private String result() {
        // A hidden result row reads as "", which lets tests assert that no result is shown.
        if (visibility(R.id.fraction3) != View.VISIBLE) {
            return "";
        }
        String whole = visibility(R.id.leftans) == View.VISIBLE ? text(R.id.leftans) : "";
        String fraction = visibility(R.id.upans) == View.VISIBLE
                ? text(R.id.upans) + "/" + text(R.id.downans) : "";
        // Trimming drops the space when one side is hidden, so a whole-only "1 " becomes "1" and a
        // decimal such as "0.33333" comes through the whole part alone.
        return (whole + " " + fraction).trim();
    }

    /**
     * The start state has no operator, equals sign, second operand or result, and an empty,
     * visible first operand.
     */
    private void assertStartState() {
        for (int id : new int[] {R.id.operator, R.id.equalsign, R.id.fraction2, R.id.fraction3}) {
            assertEquals(View.GONE, visibility(id));
        }
        for (int id : new int[] {R.id.left, R.id.up, R.id.down}) {
            assertEquals(View.VISIBLE, visibility(id));
            assertEquals("", text(id));
        }
    }

    @Test
    public void startOpensTheCalculatorInItsStartState() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertStartState();
    }

    @Test
    public void selectingAFieldHighlightsItAndHidesTheResult() {
        // This leaves a shown result, so the test can check that selecting a field hides it again.
        calculate("1/2", R.id.equal);
        tap(R.id.down);
        tap(R.id.up);
        assertEquals(BLUE, ((TextView) activity.findViewById(R.id.up)).getCurrentTextColor());
        assertEquals(GREY, ((TextView) activity.findViewById(R.id.down)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(R.id.equalsign));
        assertEquals("", result());
    }

    @Test
    public void typingAPointInAWholeFieldMakesTheOperandADecimal() {
        enter(R.id.left, "2.5");
        assertEquals("2.5", text(R.id.left));
        assertEquals(View.GONE, visibility(R.id.up));
        assertEquals(View.GONE, visibility(R.id.down));
    }

    @Test
    public void clearEmptiesOnlyTheSelectedField() {
        // Clear on an untouched screen must leave the start state unchanged.
        tap(R.id.clear);
        assertStartState();
        enter(R.id.up, "12");
        enter(R.id.down, "3");
        tap(R.id.up);
        tap(R.id.clear);
        assertEquals("", text(R.id.up));
        assertEquals("3", text(R.id.down));
    }

    @Test
    public void clearAllReturnsToTheStartState() {
        calculate("1.5 + 1/2", R.id.equal);
        tap(R.id.clearall);
        assertStartState();
    }

    @Test
    public void anOperatorShowsTheSecondOperandAndClearsTheResult() {
        calculate("1/2", R.id.equal);
        tap(R.id.times);
        assertEquals("×", text(R.id.operator));
        assertEquals(View.VISIBLE, visibility(R.id.operator));
        assertEquals(View.VISIBLE, visibility(R.id.fraction2));
        assertEquals("", result());
    }

    @Test
    public void equalShowsTheFraction() {
        enter(R.id.up, "1");
        enter(R.id.down, "2");
        tap(R.id.equal);
        assertEquals("1/2", result());
        assertEquals(View.VISIBLE, visibility(R.id.equalsign));
    }

    @Test
    public void decimalKeyShowsAtMostFiveFractionalDigits() {
        assertEquals("0.33333", calculate("1/3", R.id.decimal));
        // A divisor whose value is zero gives the same prompt as an incomplete entry and no
        // decimal.
        calculate("1/2 ÷ 0/3", R.id.decimal);
        assertEquals(activity.getString(R.string.four), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void improperKeyFoldsTheWholePartIntoTheNumerator() {
        assertEquals("13/6", calculate("2 1/6", R.id.improper));
        assertEquals("-5/4", calculate("1/4 - 1 1/2", R.id.improper));
    }

    @Test
    public void everyFourthResultPressOfAnyKeyLoadsAnInterstitial() throws Exception {
        // The field is private, so it is read by reflection.
        Field interstitial = MainActivity.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        // Result presses are counted across equal, decimal and improper: equal is the first press,
        // the decimal and improper taps are the second and third, and the next equal is the
        // fourth.
        calculate("1/2", R.id.equal);
        tap(R.id.decimal);
        tap(R.id.improper);
        assertNull(interstitial.get(activity));
        tap(R.id.equal);
        // The stub InterstitialAd.load calls onAdLoaded at once, so the field can be set by the
        // time the tap returns.
        assertNotNull(interstitial.get(activity));
    }

    @Test
    public void tappingTheBackgroundHidesTheKeyboard() {
        // The first child of the content frame is the inflated layout root.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        InputMethodManager keyboard =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Under Robolectric this marks the soft input as visible, so the later check proves the
        // click hid it.
        keyboard.showSoftInput(root, 0);
        root.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void eachOperatorComputesItsResult() {
        assertEquals("5/6", calculate("1/2 + 1/3", R.id.equal));
        assertEquals("1/2", calculate("3/4 - 1/4", R.id.equal));
        assertEquals("-1/2", calculate("1/4 - 3/4", R.id.equal));
        assertEquals("1/2", calculate("2/3 × 3/4", R.id.equal));
        assertEquals("2/3", calculate("1/2 ÷ 3/4", R.id.equal));
    }

    @Test
    public void equalChoosesTheResultForm() {
        assertEquals("1", calculate("1/2 + 1/2", R.id.equal));
        assertEquals("3 3/4", calculate("3 1/2 + 1/4", R.id.equal));
        // 1/4 - 2 = -7/4, shown as a signed whole part with a positive fraction: -1 3/4.
        assertEquals("-1 3/4", calculate("1/4 - 2", R.id.equal));
        assertEquals("2 1/4", calculate("2.25", R.id.equal));
        assertEquals("5", calculate("5.", R.id.equal));
        assertEquals("1/2", calculate("1 - .5", R.id.equal));
        // The lone point goes into the whole field and adds nothing, so the result stays 1/2.
        assertEquals("1/2", calculate("1/2 .", R.id.equal));
    }

    @Test
    public void anOperatorWithAnEmptySecondOperandIsDropped() {
        // The operator is dropped when the equal key is pressed, as the next checks show.
        assertEquals("1/2", calculate("1/2 +", R.id.equal));
        assertEquals(View.GONE, visibility(R.id.operator));
        assertEquals(View.GONE, visibility(R.id.fraction2));
    }

    @Test
    public void refusedKeysPrompt() {
        // No field is selected yet, so the key is refused.
        tap(R.id.key1);
        assertEquals(activity.getString(R.string.one), ShadowToast.getTextOfLatestToast());
        // A point is refused in a numerator field, and the field stays empty.
        enter(R.id.up, ".");
        assertEquals(activity.getString(R.string.two), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.up));
        // The reset makes the next check see a toast raised by the second point, not the one left
        // from the line above.
        ShadowToast.reset();
        enter(R.id.left, "2..");
        assertEquals(activity.getString(R.string.two), ShadowToast.getTextOfLatestToast());
        assertEquals("2.", text(R.id.left));
    }

    @Test
    public void incompleteEntriesPrompt() {
        // Equal on an empty screen prompts and shows no result.
        tap(R.id.equal);
        assertEquals(activity.getString(R.string.three), ShadowToast.getTextOfLatestToast());
        assertEquals("", result());
        calculate("1 1/", R.id.equal);
        assertEquals(activity.getString(R.string.four), ShadowToast.getTextOfLatestToast());
        // The reset proves that the 1/0 entry raises its own prompt.
        ShadowToast.reset();
        calculate("1/0", R.id.equal);
        assertEquals(activity.getString(R.string.four), ShadowToast.getTextOfLatestToast());
    }
}
