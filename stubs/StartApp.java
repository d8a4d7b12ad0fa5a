/*
 * Stand-in host for the start command, not part of the test suite: there is no phone here, so the
 * app runs under Robolectric. It puts a database file made from src/main/sql/schema.sql and
 * stubs/girvi_data.sql into external storage, launches the manifest's launcher activity and prints
 * the texts on its screen. With -Dtap=<button text> it then types the file name, taps that button
 * and prints the screen that opens; there -Dtype=a|b|.. fills its fields in order (an empty part
 * skips one), -Dpress=<button text> taps a button, and the screen is printed again with its toast.
 */
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.TestDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

// The JVM's own TLS carries the feedback post; Robolectric's Conscrypt breaks it.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestDb.write(new String(Files.readAllBytes(Paths.get("stubs/girvi_data.sql")), "UTF-8"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(launch);
        String tap = System.getProperty("tap");
        if (tap == null) return;
        ((EditText) activity.findViewById(com.tallavio.praveen.swarnapp.R.id.txt_db_name)).setText(TestDb.NAME);
        press(activity, tap);
        activity = show(shadowOf(activity).getNextStartedActivity());
        String type = System.getProperty("type", ""), button = System.getProperty("press");
        if (button == null) return;
        List<EditText> fields = views(activity.findViewById(android.R.id.content), EditText.class, new ArrayList<>());
        String[] texts = type.split("\\|");
        for (int i = 0; i < texts.length; i++) {
            if (!texts[i].isEmpty()) fields.get(i).setText(texts[i]);
        }
        press(activity, button);
        // A background task (the feedback post) runs while its progress dialog shows.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder out = new StringBuilder("== after " + button + "\n");
        print(activity.findViewById(android.R.id.content), out, "\n");
        System.out.print(out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n"));
    }

    static void press(Activity activity, String text) {
        for (Button button : views(activity.findViewById(android.R.id.content), Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals(text)) button.performClick();
        }
    }

    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        StringBuilder out = new StringBuilder("== " + screen.getSimpleName() + "\n");
        print(activity.findViewById(android.R.id.content), out, "\n");
        System.out.print(out);
        return activity;
    }

    /** Each text, or [hint] for an empty field; a list shows its rows, one line a row. */
    static void print(View view, StringBuilder out, String end) {
        if (view instanceof AdapterView) {
            Adapter rows = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; rows != null && i < rows.getCount(); i++) {
                print(rows.getView(i, null, (ViewGroup) view), out, " | ");
                out.append("\n");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out, end);
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(text.getText().length() > 0 || text.getHint() == null ? text.getText() : "[" + text.getHint() + "]").append(end);
        }
    }
}
