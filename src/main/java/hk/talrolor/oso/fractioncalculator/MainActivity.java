/*
 * Runs a fraction calculator screen with two operands, each built from a whole field, a numerator
 * field and a denominator field, and an answer shown in matching fields. Tapping a field stores
 * its view id in location, and typenumber and clearnumber then act on that field. An operator
 * button sets the text of the operator view and makes it visible, and the three result methods
 * check that visibility to choose between one operand and two. Each result method reads the
 * operands into whole, numerator and denominator doubles, combines them over the product of the
 * denominators, takes out the integer part and reduces the remainder by a countdown search for
 * common factors. The three methods then show the answer as a mixed number, a decimal or an
 * improper fraction; two banner ads load in onCreate and reload whenever they fail, and every
 * fourth result press loads an interstitial.
 */
package hk.talrolor.oso.fractioncalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Most of the calculator's state lives in view visibility as well as in fields: the result methods
 * test whether the operator view is visible, and getlocation tests whether the equals sign is
 * visible to know that an answer is on screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Text the selected field held before the latest key press; typenumber fills it and writes it
     * back with the key label appended.
     */
    String existingtext;
    /**
     * Label of the last key pressed, read from the key's own text, so whatever a key button
     * displays is exactly what gets typed. addoperator declares a local of the same name and
     * leaves this field as it is.
     */
    String keypressedstring;

    /**
     * Tag passed to Log.i when an interstitial fails to load.
     */
    private static final String TAG = null;
    /**
     * Shared by both banner loaders, so it refers to whichever banner view was looked up last.
     * After onCreate that is the second banner, until a failure on the first banner makes
     * loadadbanner point it back.
     */
    private AdView mAdView;
    /**
     * Holds a loaded interstitial from its load callback until it has been shown; it is set back
     * to null once the ad shows or when a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Preferences opened in onCreate under the name setting with MODE_PRIVATE.
     */
    SharedPreferences sharedPref;
    /**
     * count holds result-button presses since the last interstitial request; it is shared by the
     * three result methods and reset at 4. keyid and operatorid hold the ids of the last number
     * key and the last operator button.
     */
    int keyid,operatorid,location=0,count=0;
     //location: id of the selected input field, 0 when none is selected

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // The layout has to be set before the banner loaders run, because they find their AdView
        // by id and findViewById finds nothing until the content view exists.
        setContentView(R.layout.content_main);



        // Both banners are requested together, and each one retries through its own failure
        // listener without waiting for the other.
        loadadbanner();
        loadadbanner2();


    }

    /**
     * Click handler for the input fields: it records which field is selected and recolors all of
     * them. If an answer is on screen, hiding the equals sign and the answer fraction marks the
     * next edit as the start of a new calculation, while the operands stay as they were typed.
     */
    public void getlocation(View v) {
        if(findViewById(R.id.equalsign).getVisibility() == View.VISIBLE){
            findViewById(R.id.equalsign).setVisibility(View.GONE);
            findViewById(R.id.fraction3).setVisibility(View.GONE);
        }
        // Later typing and clearing go to the view with this id, whichever view was passed in, and
        // not only to one of the six fields recolored below.
        location=v.getId();
        // All six input fields first get one shared text and hint color, so only the field
        // highlighted at the end stands out. Without this reset the previous selection would stay
        // highlighted as well.
        TextView TV5=findViewById(R.id.left);
        TV5.setHintTextColor(Color.parseColor("#FF474A4C"));
        TV5.setTextColor(Color.parseColor("#FF474A4C"));
        TextView TV25=findViewById(R.id.left2);
        TV25.setHintTextColor(Color.parseColor("#FF474A4C"));
        TV25.setTextColor(Color.parseColor("#FF474A4C"));
        TextView TV6=findViewById(R.id.up);
        TV6.setHintTextColor(Color.parseColor("#FF474A4C"));
        TV6.setTextColor(Color.parseColor("#FF474A4C"));
        TextView TV26=findViewById(R.id.up2);
        TV26.setHintTextColor(Color.parseColor("#FF474A4C"));
        TV26.setTextColor(Color.parseColor("#FF474A4C"));
        TextView TV7=findViewById(R.id.down);
        TV7.setHintTextColor(Color.parseColor("#FF474A4C"));
        TV7.setTextColor(Color.parseColor("#FF474A4C"));
        TextView TV27=findViewById(R.id.down2);
        TV27.setHintTextColor(Color.parseColor("#FF474A4C"));
        TV27.setTextColor(Color.parseColor("#FF474A4C"));



        // A second color marks the selected field. When v is one of the six fields, this overrides
        // the reset just made above.
        TextView TV=findViewById(v.getId());
        TV.setHintTextColor(Color.parseColor("#FF0091EA"));
        TV.setTextColor(Color.parseColor("#FF0091EA"));
    }

    /**
     * Click handler for the digit and point keys: it appends the key's label to the selected field
     * and applies the rules for the decimal point. A field must be selected first; while location
     * is 0 the only effect is the message in R.string.one.
     */
    public void typenumber(View v){
        TextView TV6=findViewById(R.id.up);
        TextView TV26=findViewById(R.id.up2);
        TextView TV7=findViewById(R.id.down);
        TextView TV27=findViewById(R.id.down2);

        TextView TVkey=findViewById(v.getId());
        keyid=v.getId();
        // The key's label is the character that gets typed, so a key showing 7 appends 7.
        keypressedstring=(String)TVkey.getText();
        if(location == 0){
            Toast.makeText(getApplicationContext(),getString(R.string.one), Toast.LENGTH_SHORT).show();
        }else {
            TextView TV=findViewById(location);
            existingtext = TV.getText().toString();
            // Typing a point in the first whole field hides that operand's numerator and
            // denominator, which turns the operand into a decimal. The hiding runs before the
            // duplicate-point check below, so it also happens when that check then refuses the
            // point.
            if(keypressedstring.equals(".") && location == R.id.left) {
                TV6.setVisibility(View.GONE);
                TV7.setVisibility(View.GONE);
            }
            // The same rule applies to the second operand's whole field and its two fraction
            // fields.
            if(keypressedstring.equals(".") && location == R.id.left2) {
                TV26.setVisibility(View.GONE);
                TV27.setVisibility(View.GONE);
            }
            // A point is refused, with the message in R.string.two, when the field already holds
            // one or when the field is any numerator or denominator; every other key is appended.
            // Example: a whole field holding 2.5 refuses a second point, and a numerator refuses a
            // point even when empty, so numerators and denominators stay whole numbers.
            if((TV.getText().toString().contains(".") && keypressedstring.equals(".")) || ((location == R.id.up2 || location == R.id.down  || location == R.id.up || location == R.id.down2) && keypressedstring.equals("."))){
                Toast.makeText(getApplicationContext(),getString(R.string.two), Toast.LENGTH_SHORT).show();
            }else {
                // Builds the new text from the saved text plus the key label, so pressing 1, 2 and
                // then 5 gives 125.
                TV.setText(existingtext + keypressedstring);
            }

        }


    }

    /**
     * Empties only the selected field. The answer, the other fields and the selection all stay as
     * they are, so typing carries on in the same field.
     */
    public void clearnumber(View v) {
        // No field selected yet, so there is nothing to clear.
        if(location == 0) return;
        TextView TV=findViewById(location);
        TV.setText("");
    }

    /**
     * Puts the calculator back in its starting layout: no selection, no operator, no second
     * operand and no answer, with all nine text fields emptied.
     */
    public void clearallnumber(View v){
        // With location back at 0, typenumber refuses keys until a field is tapped again.
        location=0;
        findViewById(R.id.equalsign).setVisibility(View.GONE);
        findViewById(R.id.operator).setVisibility(View.GONE);
        findViewById(R.id.fraction3).setVisibility(View.GONE);
        findViewById(R.id.fraction2).setVisibility(View.GONE);
        TextView TV5=findViewById(R.id.left);
        TextView TV25=findViewById(R.id.left2);
        TextView TV8=findViewById(R.id.leftans);
        TextView TV6=findViewById(R.id.up);
        TextView TV26=findViewById(R.id.up2);
        TextView TV9=findViewById(R.id.upans);
        TextView TV7=findViewById(R.id.down);
        TextView TV27=findViewById(R.id.down2);
        TextView TV10=findViewById(R.id.downans);
        TV5.setText("");
        TV25.setText("");
        TV8.setText("");
        TV6.setText("");
        TV26.setText("");
        TV9.setText("");
        TV7.setText("");
        TV27.setText("");
        TV10.setText("");
        // Shows the first operand's three fields again, since a point typed in the whole field or
        // a calculation may have hidden them. The second operand's fields stay hidden inside
        // fraction2 until addoperator shows them again.
        TV5.setVisibility(View.VISIBLE);
        TV6.setVisibility(View.VISIBLE);
        TV7.setVisibility(View.VISIBLE);
    }


    /**
     * Click handler for the operator buttons: it copies the pressed button's label into the
     * operator view. The result methods compare that text with plus, minus, and the multiplication
     * and division signs, so the button labels must be exactly these characters.
     */
    public void addoperator (View v){
        TextView Operator=findViewById(R.id.operator);
        Button Button1=findViewById(v.getId());
        operatorid=v.getId();
        // A local copy of the label, separate from the field of the same name.
        String keypressedstring=Button1.getText().toString();
        Operator.setText(keypressedstring);
        // Making the operator visible is what moves the result methods onto the two-operand path,
        // because they test this view's visibility.
        findViewById(R.id.operator).setVisibility(View.VISIBLE);
        findViewById(R.id.fraction2).setVisibility(View.VISIBLE);
        // The second operand's three fields are shown one by one, because a previous calculation
        // or a typed point may have hidden any of them.
        findViewById(R.id.left2).setVisibility(View.VISIBLE);
        findViewById(R.id.up2).setVisibility(View.VISIBLE);
        findViewById(R.id.down2).setVisibility(View.VISIBLE);
        // If an answer is showing, it is emptied and hidden. Pressing an operator after a result
        // therefore keeps both operands and only changes the operation used on the next result
        // press.
        if(findViewById(R.id.fraction3).getVisibility() == View.VISIBLE) {
            TextView TV = findViewById(R.id.leftans);
            TextView TV2 = findViewById(R.id.upans);
            TextView TV3 = findViewById(R.id.downans);
            TV.setText("");
            TV2.setText("");
            TV3.setText("");
            findViewById(R.id.fraction3).setVisibility(View.GONE);
            findViewById(R.id.equalsign).setVisibility(View.GONE);
        }
    }


    /**
     * Result button that shows the answer as a mixed number. It reads the first operand, then
     * either the second operand and the chosen operator or the first operand alone. It ends with
     * the integer part in I, a reduced remainder in D5 over D3, and the decimal value in D4.
     */
    public void pressequal(View v){
        // The counter is shared with pressdecimal and pressfake, so any mix of the three result
        // buttons calls loadAD on every fourth press.
        count=count+1;
        if(count==4){
            loadAD(); count=0;
        }
        // D1 whole part, D2 numerator, D3 denominator of the first fraction (D3 ends as the result's denominator)
        // D4 result value, I its integer part, D5 remaining numerator of the result
        double D1 = 0,D2 = 0,D3 = 0,D4 = 0,D5 = 0,D6=0;
        // D7 whole part, D8 numerator, D9 denominator of the second fraction
        double D7 = 0,D8 = 0,D9 = 0;
        // Integer part of the result; the int cast cuts toward zero, so a negative value such as
        // -1.25 gives -1.
        int I=0;
        TextView Operator = findViewById(R.id.operator);
        TextView Left = findViewById(R.id.left);
        TextView Left2 = findViewById(R.id.left2);
        TextView Left3 = findViewById(R.id.leftans);
        TextView Up = findViewById(R.id.up);
        TextView Up2 = findViewById(R.id.up2);
        TextView Up3 = findViewById(R.id.upans);
        TextView Down = findViewById(R.id.down);
        TextView Down2 = findViewById(R.id.down2);
        TextView Down3 = findViewById(R.id.downans);

        // Every input field goes back to the shared color, so no field looks selected while an
        // answer shows. location itself is kept, so typing still goes to the last selected field.
        Left.setHintTextColor(Color.parseColor("#FF474A4C"));
        Left.setTextColor(Color.parseColor("#FF474A4C"));
        Left2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Left2.setTextColor(Color.parseColor("#FF474A4C"));
        Up.setHintTextColor(Color.parseColor("#FF474A4C"));
        Up.setTextColor(Color.parseColor("#FF474A4C"));
        Up2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Up2.setTextColor(Color.parseColor("#FF474A4C"));
        Down.setHintTextColor(Color.parseColor("#FF474A4C"));
        Down.setTextColor(Color.parseColor("#FF474A4C"));
        Down2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Down2.setTextColor(Color.parseColor("#FF474A4C"));

        // When all three first-operand fields are empty, the method shows the message in
        // R.string.three and computes nothing. The second operand is not looked at in that case.
        if (Left.getText().toString().isEmpty() && Up.getText().toString().isEmpty() && Down.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(),getString(R.string.three), Toast.LENGTH_SHORT).show();
        } else {
            // The answer area is made visible before any field is read, so it also appears when an
            // operand turns out to be invalid.
            findViewById(R.id.fraction3).setVisibility(View.VISIBLE);
            findViewById(R.id.equalsign).setVisibility(View.VISIBLE);

            // A whole field holding just 0 counts the same as an empty one and is hidden, so 0 3/4
            // is read as 3/4.
            if(!Left.getText().toString().isEmpty() && !Left.getText().toString().equals("0")){
               // Only the whole field is filled: the operand is a whole number or a decimal, and
               // its empty numerator and denominator fields are hidden.
               if(Up.getText().toString().isEmpty() && Down.getText().toString().isEmpty()){
                   if(Left.getText().toString().contains(".")){
                       // A limit of -1 keeps the empty piece after a trailing point, so numbers
                       // always has two entries; typenumber lets a whole field hold only one
                       // point.
                       String[] numbers = Left.getText().toString().split("\\.", -1);
                       D1 = Double.parseDouble("0" + numbers[0]);
                       D2 = Double.parseDouble("0" + numbers[1]);
                       // A point in the whole field makes the digits after it a numerator over a
                       // power of ten. Example: 2.25 gives D1 2, D2 25 and D3 100, ten to the
                       // power of the 2 fractional digits. A side left empty counts as 0, so 5.
                       // gives 5 and .5 gives 5/10.
                       D3 = Math.pow(10, numbers[1].length());
                   }else {
                       // Without a point the operand is a whole number over 1, so 7 becomes 7/1.
                       D1 = Double.parseDouble(Left.getText().toString());
                       D3 = 1;
                   }
                   Up.setVisibility(View.GONE); Down.setVisibility(View.GONE);
               }else if(Up.getText().toString().isEmpty() || Down.getText().toString().isEmpty() || Down.getText().toString().equals("0")){
                   D1 = 0;
                   D2 = 0;
                   D3 = 0;
                   Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
               }else{
                   // A 0 in front, so a whole field holding only a point reads as 0.
                   D1 = Double.parseDouble("0" + Left.getText().toString());
                   // A whole part with a complete fraction, as in 1 1/2, gives D1 1, D2 1 and D3
                   // 2.
                   D2 = Double.parseDouble(Up.getText().toString());
                   D3 = Double.parseDouble(Down.getText().toString());
               }
            }else{
                // With no whole part, the operand must be a plain fraction: both numerator and
                // denominator filled, and a denominator other than 0.
                Left.setVisibility(View.GONE);
                if(Up.getText().toString().isEmpty() || Down.getText().toString().isEmpty() || Down.getText().toString().equals("0")){
                    D1 = 0;
                    D2 = 0;
                    D3 = 0;
                    Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                }else{
                    D2 = Double.parseDouble(Up.getText().toString());
                    D3 = Double.parseDouble(Down.getText().toString());
                    D1 = 0;
                }
            }

            // The operator view is visible only after addoperator, so this test selects the
            // two-operand path; otherwise the first operand is shown on its own.
            if (Operator.getVisibility()==View.VISIBLE){
                // An operator was chosen but the second operand is empty, so the operator and the
                // second fraction are hidden and the first operand is turned into an answer on its
                // own, in the same steps as the branch taken when no operator is shown.
                if(Left2.getText().toString().isEmpty() && Up2.getText().toString().isEmpty() && Down2.getText().toString().isEmpty()){
                    Operator.setVisibility(View.GONE);
                    findViewById(R.id.fraction2).setVisibility(View.GONE);
                    // D6 is the operand as a single numerator over D3. Example: 1 1/2 gives D6 3
                    // over 2, D4 1.5, I 1 and D5 1.
                    D6=(D1*D3)+D2;
                    D4 = D6/D3;
                    I=(int)D4;
                    D5 = D6-(I*D3);
                    // reduce the remaining fraction by common factors
                    if(D5<D3){
                        int gcd = (int) D5;
                        // The loop counts down from the smaller of the two values. The first i
                        // that divides both is their greatest common factor. After dividing by it
                        // the pair shares no factor, so later passes change nothing. The loop runs
                        // only when its start value is above 1, so a remainder of 0 or 1 is
                        // left as it is. Example: 25/100 from input 2.25 hits i = 25 first and
                        // becomes 1/4.
                        for (int i = gcd; i > 1; i--) {
                            if (D3 % i == 0 && D5 % i == 0) {
                                gcd = i;
                                D5 = D5 / gcd;
                                D3 = D3 / gcd;
                            }
                        }
                    }else{
                        // Taken when D5 is not below D3. If invalid input zeroed the operand, D5
                        // and D3 are both 0 here and the loop does not run.
                        int gcd = (int) D3;
                        for (int i = gcd; i > 1; i--) {
                            if (D3 % i == 0 && D5 % i == 0) {
                                gcd = i;
                                D5 = D5 / gcd;
                                D3 = D3 / gcd;
                            }
                        }
                    }
                }else{
                    // The second operand is read with the same rules as the first, into D7, D8 and
                    // D9; a whole field of 0 counts as empty and is hidden.
                    if(Left2.getText().toString().isEmpty() || Left2.getText().toString().equals("0")){
                        Left2.setVisibility(View.GONE);
                        if(Up2.getText().toString().isEmpty() || Down2.getText().toString().isEmpty() || Down2.getText().toString().equals("0")){
                            D7 = 0;
                            D8 = 0;
                            D9 = 0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }else{
                            D8 = Double.parseDouble(Up2.getText().toString());
                            D9 = Double.parseDouble(Down2.getText().toString());
                            D7 = 0;
                        }
                    }else{
                        // Only the second whole field is filled: a whole number or a decimal, and
                        // the empty fraction fields are hidden.
                        if(Up2.getText().toString().isEmpty() && Down2.getText().toString().isEmpty()){
                            if(Left2.getText().toString().contains(".")){
                                String[] numbers = Left2.getText().toString().split("\\.", -1);
                                D7 = Double.parseDouble("0" + numbers[0]);
                                D8 = Double.parseDouble("0" + numbers[1]);
                                D9 = Math.pow(10, numbers[1].length());
                            }else {
                                D7 = Double.parseDouble(Left2.getText().toString());
                                D9 = 1;
                            }
                            Up2.setVisibility(View.GONE); Down2.setVisibility(View.GONE);
                        }else if(Up2.getText().toString().isEmpty() || Down2.getText().toString().isEmpty() || Down2.getText().toString().equals("0")){
                            D7 = 0;
                            D8 = 0;
                            D9 = 0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }else{
                            D7 = Double.parseDouble("0" + Left2.getText().toString());
                            D8 = Double.parseDouble(Up2.getText().toString());
                            D9 = Double.parseDouble(Down2.getText().toString());
                        }
                    }
                    // denominator of the first fraction, kept while D3 becomes the result's
                    double D10 = D3;
                    if(Operator.getText().toString().equals("+")){
                        double wholeTimesDen=D1*D3;
                        // D4 keeps the decimal value of the sum, which the display step uses to
                        // choose between a whole, mixed or proper answer.
                        D4=(wholeTimesDen+D2)/D3+(D7*D9+D8)/D9;
                        D6=D3*D9;
                        double numerator=wholeTimesDen*D9+D2*D9+D7*D3*D9+D8*D3;
                        I=(int)(numerator/D6);
                        D5=numerator-(I*D6);


                        // The reduced pair is D5 over D6; the else branch of the multiplication
                        // test further down copies D6 into D3, where the display step reads it.
                        if(D5<D6){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D6;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }
                    }else{
                        // For any operator other than plus, the result values start from zero, and
                        // D6 is left at 0 for the multiplication and division branches.
                        D5=0;
                        D6=0;
                        D4=0;
                        I=0;
                    }
                    // - uses D10, which still equals D3 here because the + block does not touch
                    // D3. Example: 3/4 - 1/4 gives D6 16, numerator 12 - 4 = 8, I 0 and D5 8,
                    // reduced by 8 to 1/2. A negative remainder is reduced by its absolute value:
                    // 1/4 - 3/4 gives D5 -8, reduced to -1/2.
                    if(Operator.getText().toString().equals("-")){
                        double wholeTimesDen=D1*D10;
                        D4=(wholeTimesDen+D2)/D10-(D7*D9+D8)/D9;
                        D6=D10*D9;
                        double numerator=wholeTimesDen*D9+D2*D9-(D7*D10*D9+D8*D10);
                        I=(int)(numerator/D6);
                        D5=numerator-(I*D6);
                        if(D5<D6){
                            int gcd = (int) Math.abs(D5);
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D6;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }
                    }
                    // Multiplication turns both operands into single numerators and puts their
                    // product over D10 times D9. Example: 2/3 × 3/4 gives 6 over 12, I 0 and D5 6,
                    // which is reduced by 6 to 1/2.
                    if(Operator.getText().toString().equals("\u00d7")){
                        double firstNumerator=D1*D10+D2;
                        double secondNumerator=D7*D9+D8;
                        D4=firstNumerator/D10*(secondNumerator/D9);
                        // D3 is overwritten here with the result's denominator, which is why the
                        // first operand is read through D10.
                        D3=D10*D9;
                        double numerator=firstNumerator*secondNumerator;
                        I=(int)(numerator/D3);
                        D5=numerator-(I*D3);
                        if(D5<D3){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D3;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }
                    }else{
                        // For plus and minus, the reduced denominator in D6 moves into D3, where
                        // the display step reads it. For division, D3 takes the 0 left in D6 and
                        // is then replaced in the division branch.
                        D3=D6;
                    }
                    // Division multiplies by the flipped second operand: firstNumerator times D9
                    // over D10 times secondNumerator. Example: 1/2 ÷ 3/4 gives 4 over 6, I 0 and
                    // D5 4, which is reduced by 2 to 2/3.
                    if(Operator.getText().toString().equals("\u00f7")){
                        double firstNumerator=D1*D10+D2;
                        double secondNumerator=D7*D9+D8;
                        // A second operand of 0 is zeroed and warned of, as a denominator of 0 is.
                        if(secondNumerator==0 && D9!=0){
                            D9=0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }
                        // D10 is used because the step above has already set D3 to D6.
                        D4=firstNumerator/D10/(secondNumerator/D9);
                        // After a zero second operand, D9 is 0, so D3 and numerator both become 0
                        // and the reduction loops below do not run.
                        D3=D10*secondNumerator;
                        double numerator=firstNumerator*D9;
                        I=(int)(numerator/D3);
                        D5=numerator-(I*D3);
                        if(D5<D3){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D3;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }

                    }
                }
            } else {
                // No operator is shown, so the first operand alone becomes a whole part and a
                // reduced remainder. A typed 2.25 shows as 2 1/4 here, as 2.25 in pressdecimal and
                // as 9/4 in pressfake.
                D6=(D1*D3)+D2;
                D4 = D6/D3;
                I=(int)D4;
                D5 = D6-(I*D3);
                // gcd is declared before the if in this branch, but it still only serves as the
                // starting value of the countdown.
                int gcd;
                if(D5<D3){
                    gcd = (int) D5;
                    for (int i = gcd; i > 1; i--) {
                        if (D3 % i == 0 && D5 % i == 0) {
                            gcd = i;
                            D5 = D5 / gcd;
                            D3 = D3 / gcd;
                        }
                    }
                }else {
                    gcd = (int) D3;
                    for (int i = gcd; i > 1; i--) {
                        if (D3 % i == 0 && D5 % i == 0) {
                            gcd = i;
                            D5 = D5 / gcd;
                            D3 = D3 / gcd;
                        }
                    }
                }
            }
            // A whole value shows only I. A NaN left by invalid input is not equal to 0 here, so
            // it goes to the fraction branch. Example: 1/2 + 1/2 gives D4 1 and shows 1.
            if(D4 % 1 == 0){
                Left3.setVisibility(View.VISIBLE);
                Left3.setText(String.valueOf(I));
                Up3.setVisibility(View.GONE); Down3.setVisibility(View.GONE);
            } else {
                // Values larger than 1 in size show a whole part and a fraction. The numerator is
                // shown as its absolute value so the sign appears only once, on the whole part:
                // 1/4 - 1 1/2 gives I -1, D5 -1 and D3 4, shown as -1 1/4.
                if(Math.abs(D4)>1){
                    Left3.setVisibility(View.VISIBLE); Up3.setVisibility(View.VISIBLE); Down3.setVisibility(View.VISIBLE);
                    Left3.setText(I + "");
                    Up3.setText((int) Math.abs(D5) + "");
                    Down3.setText((int) D3 + "");
                } else {
                    // Values of size 1 or less that are not whole show as a proper fraction, with
                    // the sign kept on the numerator, as in -1/2.
                    Left3.setVisibility(View.GONE); Up3.setVisibility(View.VISIBLE); Down3.setVisibility(View.VISIBLE);
                    Up3.setText((int) D5 + "");
                    Down3.setText((int) D3 + "");
                }


            }


        }


    }




    /**
     * Result button that shows the answer as a decimal. It repeats pressequal's reading and
     * arithmetic step for step, and only the final display is different.
     */
    public void pressdecimal(View v){
        // This press counts toward the same interstitial counter as the other two result buttons.
        count=count+1;
        if(count==4){
            loadAD(); count=0;
        }
        // ********** find textviews*******
        // D1 whole part, D2 numerator, D3 denominator of the first fraction (D3 ends as the result's denominator)
        // D4 result value, I its integer part, D5 remaining numerator of the result
        double D1 = 0,D2 = 0,D3 = 0,D4 = 0,D5 = 0,D6=0;
        // D7 whole part, D8 numerator, D9 denominator of the second fraction
        double D7 = 0,D8 = 0,D9 = 0;
        int I=0;
        TextView Operator = findViewById(R.id.operator);
        TextView Left = findViewById(R.id.left);
        TextView Left2 = findViewById(R.id.left2);
        TextView Left3 = findViewById(R.id.leftans);
        TextView Up = findViewById(R.id.up);
        TextView Up2 = findViewById(R.id.up2);
        TextView Up3 = findViewById(R.id.upans);
        TextView Down = findViewById(R.id.down);
        TextView Down2 = findViewById(R.id.down2);
        TextView Down3 = findViewById(R.id.downans);

        Left.setHintTextColor(Color.parseColor("#FF474A4C"));
        Left.setTextColor(Color.parseColor("#FF474A4C"));
        Left2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Left2.setTextColor(Color.parseColor("#FF474A4C"));
        Up.setHintTextColor(Color.parseColor("#FF474A4C"));
        Up.setTextColor(Color.parseColor("#FF474A4C"));
        Up2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Up2.setTextColor(Color.parseColor("#FF474A4C"));
        Down.setHintTextColor(Color.parseColor("#FF474A4C"));
        Down.setTextColor(Color.parseColor("#FF474A4C"));
        Down2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Down2.setTextColor(Color.parseColor("#FF474A4C"));
        // ********** find textviews*******

        if (Left.getText().toString().isEmpty() && Up.getText().toString().isEmpty() && Down.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(),getString(R.string.three), Toast.LENGTH_SHORT).show();
        } else {
            findViewById(R.id.fraction3).setVisibility(View.VISIBLE);
            findViewById(R.id.equalsign).setVisibility(View.VISIBLE);

            // ********** check left 1 *******
            if(!Left.getText().toString().isEmpty() && !Left.getText().toString().equals("0")){
                if(Up.getText().toString().isEmpty() && Down.getText().toString().isEmpty()){
                    if(Left.getText().toString().contains(".")){
                        // The limit of -1 keeps an empty piece after a trailing point, so both
                        // entries of numbers exist.
                        String[] numbers = Left.getText().toString().split("\\.", -1);
                        D1 = Double.parseDouble("0" + numbers[0]);
                        D2 = Double.parseDouble("0" + numbers[1]);
                        D3 = Math.pow(10, numbers[1].length());
                    }else {
                        D1 = Double.parseDouble(Left.getText().toString());
                        D3 = 1;
                    }
                    Up.setVisibility(View.GONE); Down.setVisibility(View.GONE);
                }else if(Up.getText().toString().isEmpty() || Down.getText().toString().isEmpty() || Down.getText().toString().equals("0")){
                    D1 = 0;
                    D2 = 0;
                    D3 = 0;
                    Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                }else{
                    D1 = Double.parseDouble("0" + Left.getText().toString());
                    D2 = Double.parseDouble(Up.getText().toString());
                    D3 = Double.parseDouble(Down.getText().toString());
                }
            }else{
                // With no whole part, a complete fraction with a denominator other than 0 is
                // required; otherwise the operand becomes zeros and R.string.four is shown.
                Left.setVisibility(View.GONE);
                if(Up.getText().toString().isEmpty() || Down.getText().toString().isEmpty() || Down.getText().toString().equals("0")){
                    D1 = 0;
                    D2 = 0;
                    D3 = 0;
                    Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                }else{
                    D2 = Double.parseDouble(Up.getText().toString());
                    D3 = Double.parseDouble(Down.getText().toString());
                    D1 = 0;
                }
            }
            // ********** check left 1 *******


            // ********** check left 2 or not *******
            if (Operator.getVisibility()==View.VISIBLE){
                if(Left2.getText().toString().isEmpty() && Up2.getText().toString().isEmpty() && Down2.getText().toString().isEmpty()){
                    Operator.setVisibility(View.GONE);
                    findViewById(R.id.fraction2).setVisibility(View.GONE);
                    D6=(D1*D3)+D2;
                    D4 = D6/D3;
                    I=(int)D4;
                    D5 = D6-(I*D3);
                    // reduce the remaining fraction by common factors
                    if(D5<D3){
                        int gcd = (int) D5;
                        for (int i = gcd; i > 1; i--) {
                            if (D3 % i == 0 && D5 % i == 0) {
                                gcd = i;
                                D5 = D5 / gcd;
                                D3 = D3 / gcd;
                            }
                        }
                    }else{
                        int gcd = (int) D3;
                        for (int i = gcd; i > 1; i--) {
                            if (D3 % i == 0 && D5 % i == 0) {
                                gcd = i;
                                D5 = D5 / gcd;
                                D3 = D3 / gcd;
                            }
                        }
                    }
                }else{
                    // The second operand is read into D7, D8 and D9 with the same rules as the
                    // first.
                    if(Left2.getText().toString().isEmpty() || Left2.getText().toString().equals("0")){
                        Left2.setVisibility(View.GONE);
                        if(Up2.getText().toString().isEmpty() || Down2.getText().toString().isEmpty() || Down2.getText().toString().equals("0")){
                            D7 = 0;
                            D8 = 0;
                            D9 = 0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }else{
                            D8 = Double.parseDouble(Up2.getText().toString());
                            D9 = Double.parseDouble(Down2.getText().toString());
                            D7 = 0;
                        }
                    }else{
                        if(Up2.getText().toString().isEmpty() && Down2.getText().toString().isEmpty()){
                            if(Left2.getText().toString().contains(".")){
                                String[] numbers = Left2.getText().toString().split("\\.", -1);
                                D7 = Double.parseDouble("0" + numbers[0]);
                                D8 = Double.parseDouble("0" + numbers[1]);
                                D9 = Math.pow(10, numbers[1].length());
                            }else {
                                D7 = Double.parseDouble(Left2.getText().toString());
                                D9 = 1;
                            }
                            Up2.setVisibility(View.GONE); Down2.setVisibility(View.GONE);
                        }else if(Up2.getText().toString().isEmpty() || Down2.getText().toString().isEmpty() || Down2.getText().toString().equals("0")){
                            D7 = 0;
                            D8 = 0;
                            D9 = 0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }else{
                            D7 = Double.parseDouble("0" + Left2.getText().toString());
                            D8 = Double.parseDouble(Up2.getText().toString());
                            D9 = Double.parseDouble(Down2.getText().toString());
                        }
                    }
                    // ********** check left 2 *******

                    // ********** find answer *******
                    // denominator of the first fraction, kept while D3 becomes the result's
                    double D10 = D3;
                    // The same addition over the product of the denominators as in pressequal. The
                    // fraction is still reduced, although only its value is shown at the end.
                    if(Operator.getText().toString().equals("+")){
                        double wholeTimesDen=D1*D3;
                        D4=(wholeTimesDen+D2)/D3+(D7*D9+D8)/D9;
                        D6=D3*D9;
                        double numerator=wholeTimesDen*D9+D2*D9+D7*D3*D9+D8*D3;
                        I=(int)(numerator/D6);
                        D5=numerator-(I*D6);


                        if(D5<D6){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D6;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }
                    }else{
                        D5=0;
                        D6=0;
                        D4=0;
                        I=0;
                    }
                    // Subtraction reads the first denominator from D10, as in pressequal.
                    if(Operator.getText().toString().equals("-")){
                        double wholeTimesDen=D1*D10;
                        D4=(wholeTimesDen+D2)/D10-(D7*D9+D8)/D9;
                        D6=D10*D9;
                        double numerator=wholeTimesDen*D9+D2*D9-(D7*D10*D9+D8*D10);
                        I=(int)(numerator/D6);
                        D5=numerator-(I*D6);
                        if(D5<D6){
                            int gcd = (int) Math.abs(D5);
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D6;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }
                    }
                    // Multiplication sets D3 to the result's denominator; the else branch below
                    // moves the plus or minus denominator from D6 into D3.
                    if(Operator.getText().toString().equals("\u00d7")){
                        double firstNumerator=D1*D10+D2;
                        double secondNumerator=D7*D9+D8;
                        D4=firstNumerator/D10*(secondNumerator/D9);
                        D3=D10*D9;
                        double numerator=firstNumerator*secondNumerator;
                        I=(int)(numerator/D3);
                        D5=numerator-(I*D3);
                        if(D5<D3){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D3;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }
                    }else{
                        D3=D6;
                    }
                    // Division over D10 times secondNumerator; a zero second operand is zeroed and
                    // reported before dividing.
                    if(Operator.getText().toString().equals("\u00f7")){
                        double firstNumerator=D1*D10+D2;
                        double secondNumerator=D7*D9+D8;
                        // A second operand of 0 is zeroed and warned of, as a denominator of 0 is.
                        if(secondNumerator==0 && D9!=0){
                            D9=0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }
                        D4=firstNumerator/D10/(secondNumerator/D9);
                        D3=D10*secondNumerator;
                        double numerator=firstNumerator*D9;
                        I=(int)(numerator/D3);
                        D5=numerator-(I*D3);
                        if(D5<D3){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D3;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }

                    }
                }
            } else {
                // No operator: the first operand alone is converted and reduced.
                D6=(D1*D3)+D2;
                D4 = D6/D3;
                I=(int)D4;
                D5 = D6-(I*D3);
                int gcd;
                if(D5<D3){
                    gcd = (int) D5;
                    for (int i = gcd; i > 1; i--) {
                        if (D3 % i == 0 && D5 % i == 0) {
                            gcd = i;
                            D5 = D5 / gcd;
                            D3 = D3 / gcd;
                        }
                    }
                }else {
                    gcd = (int) D3;
                    for (int i = gcd; i > 1; i--) {
                        if (D3 % i == 0 && D5 % i == 0) {
                            gcd = i;
                            D5 = D5 / gcd;
                            D3 = D3 / gcd;
                        }
                    }
                }
            }
            // ********** find answer *******


            if(D4 % 1 == 0){
                // Whole results show as I, with no decimal point.
                Left3.setVisibility(View.VISIBLE);
                Left3.setText(String.valueOf(I));
                Up3.setVisibility(View.GONE); Down3.setVisibility(View.GONE);
            } else {
                // '.' separator so the formatted text can be parsed back as a double
                DecimalFormat df = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US));
                // Decimal answers use only the whole field, so the two fraction fields are hidden.
                Left3.setVisibility(View.VISIBLE); Up3.setVisibility(View.GONE); Down3.setVisibility(View.GONE);
                // Rebuilds the value from the reduced parts, since I * D3 + D5 is the full
                // numerator over D3. Example: 1 1/2 + 1/3 gives (6 + 5) / 6, about 1.83333.
                double dd =  (I * D3 + D5) / D3;
                // The pattern keeps at most five decimal places, rounds half-even as DecimalFormat
                // does by default, and drops trailing zeros, so 1.83333 is shown. Printing the
                // parsed Double uses Java's own number form, which switches to exponent notation
                // for very large or very small values.
                Left3.setText(Double.valueOf(df.format(dd)).toString());
            }


        }
    }

    /**
     * Result button that shows the answer as an improper fraction, with no separate whole part.
     * The reading and arithmetic match pressequal, and only the display at the end is different.
     */
    public void pressfake(View v){
        // The interstitial counter is shared with pressequal and pressdecimal.
        count=count+1;
        if(count==4){
            loadAD(); count=0;
        }
        // ********** find textviews*******
        // D1 whole part, D2 numerator, D3 denominator of the first fraction (D3 ends as the result's denominator)
        // D4 result value, I its integer part, D5 remaining numerator of the result
        double D1 = 0,D2 = 0,D3 = 0,D4 = 0,D5 = 0,D6=0;
        // D7 whole part, D8 numerator, D9 denominator of the second fraction
        double D7 = 0,D8 = 0,D9 = 0;
        int I=0;
        TextView Operator = findViewById(R.id.operator);
        TextView Left = findViewById(R.id.left);
        TextView Left2 = findViewById(R.id.left2);
        TextView Left3 = findViewById(R.id.leftans);
        TextView Up = findViewById(R.id.up);
        TextView Up2 = findViewById(R.id.up2);
        TextView Up3 = findViewById(R.id.upans);
        TextView Down = findViewById(R.id.down);
        TextView Down2 = findViewById(R.id.down2);
        TextView Down3 = findViewById(R.id.downans);

        Left.setHintTextColor(Color.parseColor("#FF474A4C"));
        Left.setTextColor(Color.parseColor("#FF474A4C"));
        Left2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Left2.setTextColor(Color.parseColor("#FF474A4C"));
        Up.setHintTextColor(Color.parseColor("#FF474A4C"));
        Up.setTextColor(Color.parseColor("#FF474A4C"));
        Up2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Up2.setTextColor(Color.parseColor("#FF474A4C"));
        Down.setHintTextColor(Color.parseColor("#FF474A4C"));
        Down.setTextColor(Color.parseColor("#FF474A4C"));
        Down2.setHintTextColor(Color.parseColor("#FF474A4C"));
        Down2.setTextColor(Color.parseColor("#FF474A4C"));
        // ********** find textviews*******

        if (Left.getText().toString().isEmpty() && Up.getText().toString().isEmpty() && Down.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(),getString(R.string.three), Toast.LENGTH_SHORT).show();
        } else {
            findViewById(R.id.fraction3).setVisibility(View.VISIBLE);
            findViewById(R.id.equalsign).setVisibility(View.VISIBLE);

            // ********** check left 1 *******
            if(!Left.getText().toString().isEmpty() && !Left.getText().toString().equals("0")){
                if(Up.getText().toString().isEmpty() && Down.getText().toString().isEmpty()){
                    if(Left.getText().toString().contains(".")){
                        String[] numbers = Left.getText().toString().split("\\.", -1);
                        D1 = Double.parseDouble("0" + numbers[0]);
                        D2 = Double.parseDouble("0" + numbers[1]);
                        D3 = Math.pow(10, numbers[1].length());
                    }else {
                        D1 = Double.parseDouble(Left.getText().toString());
                        D3 = 1;
                    }
                    Up.setVisibility(View.GONE); Down.setVisibility(View.GONE);
                }else if(Up.getText().toString().isEmpty() || Down.getText().toString().isEmpty() || Down.getText().toString().equals("0")){
                    D1 = 0;
                    D2 = 0;
                    D3 = 0;
                    Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                }else{
                    D1 = Double.parseDouble("0" + Left.getText().toString());
                    D2 = Double.parseDouble(Up.getText().toString());
                    D3 = Double.parseDouble(Down.getText().toString());
                }
            }else{
                Left.setVisibility(View.GONE);
                if(Up.getText().toString().isEmpty() || Down.getText().toString().isEmpty() || Down.getText().toString().equals("0")){
                    D1 = 0;
                    D2 = 0;
                    D3 = 0;
                    Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                }else{
                    D2 = Double.parseDouble(Up.getText().toString());
                    D3 = Double.parseDouble(Down.getText().toString());
                    D1 = 0;
                }
            }
            // ********** check left 1 *******


            // ********** check left 2 or not *******
            if (Operator.getVisibility()==View.VISIBLE){
                if(Left2.getText().toString().isEmpty() && Up2.getText().toString().isEmpty() && Down2.getText().toString().isEmpty()){
                    Operator.setVisibility(View.GONE);
                    findViewById(R.id.fraction2).setVisibility(View.GONE);
                    D6=(D1*D3)+D2;
                    D4 = D6/D3;
                    I=(int)D4;
                    D5 = D6-(I*D3);
                    // reduce the remaining fraction by common factors
                    if(D5<D3){
                        int gcd = (int) D5;
                        for (int i = gcd; i > 1; i--) {
                            if (D3 % i == 0 && D5 % i == 0) {
                                gcd = i;
                                D5 = D5 / gcd;
                                D3 = D3 / gcd;
                            }
                        }
                    }else{
                        int gcd = (int) D3;
                        for (int i = gcd; i > 1; i--) {
                            if (D3 % i == 0 && D5 % i == 0) {
                                gcd = i;
                                D5 = D5 / gcd;
                                D3 = D3 / gcd;
                            }
                        }
                    }
                }else{
                    if(Left2.getText().toString().isEmpty() || Left2.getText().toString().equals("0")){
                        Left2.setVisibility(View.GONE);
                        if(Up2.getText().toString().isEmpty() || Down2.getText().toString().isEmpty() || Down2.getText().toString().equals("0")){
                            D7 = 0;
                            D8 = 0;
                            D9 = 0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }else{
                            D8 = Double.parseDouble(Up2.getText().toString());
                            D9 = Double.parseDouble(Down2.getText().toString());
                            D7 = 0;
                        }
                    }else{
                        if(Up2.getText().toString().isEmpty() && Down2.getText().toString().isEmpty()){
                            if(Left2.getText().toString().contains(".")){
                                String[] numbers = Left2.getText().toString().split("\\.", -1);
                                D7 = Double.parseDouble("0" + numbers[0]);
                                D8 = Double.parseDouble("0" + numbers[1]);
                                D9 = Math.pow(10, numbers[1].length());
                            }else {
                                D7 = Double.parseDouble(Left2.getText().toString());
                                D9 = 1;
                            }
                            Up2.setVisibility(View.GONE); Down2.setVisibility(View.GONE);
                        }else if(Up2.getText().toString().isEmpty() || Down2.getText().toString().isEmpty() || Down2.getText().toString().equals("0")){
                            D7 = 0;
                            D8 = 0;
                            D9 = 0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }else{
                            D7 = Double.parseDouble("0" + Left2.getText().toString());
                            D8 = Double.parseDouble(Up2.getText().toString());
                            D9 = Double.parseDouble(Down2.getText().toString());
                        }
                    }
                    // ********** check left 2 *******

                    // ********** find answer *******
                    // denominator of the first fraction, kept while D3 becomes the result's
                    double D10 = D3;
                    // Addition over the product of the denominators, as in pressequal.
                    if(Operator.getText().toString().equals("+")){
                        double wholeTimesDen=D1*D3;
                        D4=(wholeTimesDen+D2)/D3+(D7*D9+D8)/D9;
                        D6=D3*D9;
                        double numerator=wholeTimesDen*D9+D2*D9+D7*D3*D9+D8*D3;
                        I=(int)(numerator/D6);
                        D5=numerator-(I*D6);


                        if(D5<D6){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D6;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }
                    }else{
                        D5=0;
                        D6=0;
                        D4=0;
                        I=0;
                    }
                    if(Operator.getText().toString().equals("-")){
                        double wholeTimesDen=D1*D10;
                        D4=(wholeTimesDen+D2)/D10-(D7*D9+D8)/D9;
                        D6=D10*D9;
                        double numerator=wholeTimesDen*D9+D2*D9-(D7*D10*D9+D8*D10);
                        I=(int)(numerator/D6);
                        D5=numerator-(I*D6);
                        if(D5<D6){
                            int gcd = (int) Math.abs(D5);
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D6;
                            for (int i = gcd; i > 1; i--) {
                                if (D6 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D6 = D6 / gcd;
                                }
                            }
                        }
                    }
                    // Multiplication sets D3 itself; for plus and minus the else branch copies D6
                    // into D3.
                    if(Operator.getText().toString().equals("\u00d7")){
                        double firstNumerator=D1*D10+D2;
                        double secondNumerator=D7*D9+D8;
                        D4=firstNumerator/D10*(secondNumerator/D9);
                        D3=D10*D9;
                        double numerator=firstNumerator*secondNumerator;
                        I=(int)(numerator/D3);
                        D5=numerator-(I*D3);
                        if(D5<D3){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D3;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }
                    }else{
                        D3=D6;
                    }
                    // Division by the flipped second operand, with D10 standing in for the first
                    // denominator that the step above has overwritten.
                    if(Operator.getText().toString().equals("\u00f7")){
                        double firstNumerator=D1*D10+D2;
                        double secondNumerator=D7*D9+D8;
                        // A second operand of 0 is zeroed and warned of, as a denominator of 0 is.
                        if(secondNumerator==0 && D9!=0){
                            D9=0;
                            Toast.makeText(getApplicationContext(),getString(R.string.four), Toast.LENGTH_SHORT).show();
                        }
                        D4=firstNumerator/D10/(secondNumerator/D9);
                        D3=D10*secondNumerator;
                        double numerator=firstNumerator*D9;
                        I=(int)(numerator/D3);
                        D5=numerator-(I*D3);
                        if(D5<D3){
                            int gcd = (int) D5;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }else{
                            int gcd = (int) D3;
                            for (int i = gcd; i > 1; i--) {
                                if (D3 % i == 0 && D5 % i == 0) {
                                    gcd = i;
                                    D5 = D5 / gcd;
                                    D3 = D3 / gcd;
                                }
                            }
                        }

                    }
                }
            } else {
                // No operator: the first operand alone is converted and reduced.
                D6=(D1*D3)+D2;
                D4 = D6/D3;
                I=(int)D4;
                D5 = D6-(I*D3);
                int gcd;
                if(D5<D3){
                    gcd = (int) D5;
                    for (int i = gcd; i > 1; i--) {
                        if (D3 % i == 0 && D5 % i == 0) {
                            gcd = i;
                            D5 = D5 / gcd;
                            D3 = D3 / gcd;
                        }
                    }
                }else {
                    gcd = (int) D3;
                    for (int i = gcd; i > 1; i--) {
                        if (D3 % i == 0 && D5 % i == 0) {
                            gcd = i;
                            D5 = D5 / gcd;
                            D3 = D3 / gcd;
                        }
                    }
                }
            }
            // ********** find answer *******

            if(D4 % 1 == 0){
                // Whole results show only I, with the fraction fields hidden.
                Left3.setVisibility(View.VISIBLE);
                Left3.setText(String.valueOf(I));
                Up3.setVisibility(View.GONE); Down3.setVisibility(View.GONE);
            } else {
                if(Math.abs(D4)>1){
                    // improper fraction: the integer part goes back into the numerator
                    Left3.setVisibility(View.GONE); Up3.setVisibility(View.VISIBLE); Down3.setVisibility(View.VISIBLE);
                    Up3.setText(String.valueOf((int)(I * D3 + D5)));
                    Down3.setText(String.valueOf((int)D3));
                } else {
                    // Proper fractions show D5 over D3 directly, with any sign on the numerator.
                    Left3.setVisibility(View.GONE); Up3.setVisibility(View.VISIBLE); Down3.setVisibility(View.VISIBLE);
                    Up3.setText(String.valueOf((int)D5));
                    Down3.setText(String.valueOf((int)D3));
                }


            }


        }
    }

    /**
     * Hides the on-screen keyboard for the window that holds v; a flags value of 0 asks for no
     * special hiding behavior.
     */
    public void hideKeyboard(View v) {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }




    /**
     * Loads the first banner and attaches its listener. The view is looked up again on each call,
     * so a retry from the failure callback points mAdView back at this banner even if it referred
     * to the second one.
     */
    public void loadadbanner() {
        mAdView = findViewById(R.id.adbanner1);
        // A new request is built for each load, including each retry.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Of the listener's callbacks, only the failure one does anything; the others are empty.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            // A failed load calls loadadbanner again at once, which builds a new request and sets
            // a new listener. Retries go on for as long as loads keep failing.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                loadadbanner();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }
    /**
     * Same as loadadbanner, for the second banner view; this is the last loader onCreate calls, so
     * mAdView is left pointing at this banner.
     */
    public void loadadbanner2() {
        mAdView = findViewById(R.id.adbanner2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            // Retries by calling itself, in the same way as the first banner.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                loadadbanner2();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives. It is started by the result
     * methods' shared counter and by its own failure callbacks. All the work happens in callbacks,
     * so this method returns before any ad appears.
     */
    public void loadAD() {
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored in the field so the content callback can clear it once the ad has
                        // shown.
                        mInterstitialAd = interstitialAd;

                        // The ad is shown straight from the load callback, hosted by this
                        // activity; the content callback is attached on the next line.
                        mInterstitialAd.show(MainActivity.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // If showing fails, a new load starts, and that ad will again be shown
                            // when it arrives.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                loadAD();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Once the ad is on screen, the stored reference is dropped.
                                mInterstitialAd = null;
                            }

                            // Closing the ad needs no action here; the next one is requested only
                            // when the counter reaches 4 again.
                            @Override
                            public void onAdDismissedFullScreenContent() {

                            }
                        });


                    }

                    // A failed load is logged with its message, the field is cleared, and a new
                    // load starts at once, so repeated failures keep reloading.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                        loadAD();
                    }
                });
    }
}
