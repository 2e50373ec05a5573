package hk.talrolor.oso.fractioncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensTheCalculatorInItsStartState() {
        MainActivity<?, ?> activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.operator).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.equalsign).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fraction2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fraction3).getVisibility());
        for (int id : new int[] {R.id.left, R.id.up, R.id.down}) {
            TextView field = activity.findViewById(id);
            assertEquals(View.VISIBLE, field.getVisibility());
            assertEquals("", field.getText().toString());
        }
    }
}
