package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.idle;
import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolair.ui.FindAirActivity;
import com.raldator.remotecontrolair.ui.FindBrandAirActivity;
import com.raldator.remotecontrolair.ui.MatchAirActivity;
import com.raldator.remotecontrolair.ui.RcAirUseHelpActivity;
import com.raldator.remotecontrolair.ui.RemoteControlAirActivity;
import com.raldator.remotecontrolfan.ui.FindBrandFanActivity;
import com.raldator.remotecontrolfan.ui.FindFanActivity;
import com.raldator.remotecontrolfan.ui.MatchFanActivity;
import com.raldator.remotecontrolfan.ui.RcFanUseHelpActivity;
import com.raldator.remotecontrolfan.ui.RemoteControlFanActivity;
import com.raldator.remotecontrolprojector.ui.FindBrandProjectorActivity;
import com.raldator.remotecontrolprojector.ui.FindProjectorActivity;
import com.raldator.remotecontrolprojector.ui.MatchProjectorActivity;
import com.raldator.remotecontrolprojector.ui.RcProjectorUseHelpActivity;
import com.raldator.remotecontrolprojector.ui.RemoteControlProjectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The fan, projector and air remotes, each from its tab and on its own. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RemoteControlTest {
    public final int tab;
    public final Class<? extends Activity> standalone, findBrand, match, find, help;
    public final int failIcon;

    /**
     * The parameterized runner passes every array element, so name has to be accepted even though
     * it is only used for the test's display name.
     */
    public RemoteControlTest(String name, int tab, Class<? extends Activity> standalone, Class<? extends Activity> findBrand,
                             Class<? extends Activity> match, Class<? extends Activity> find,
                             Class<? extends Activity> help, int failIcon) {
        this.tab = tab;
        this.standalone = standalone;
        this.findBrand = findBrand;
        this.match = match;
        this.find = find;
        this.help = help;
        this.failIcon = failIcon;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> remotes() {
        // Each row follows the constructor order: name, tab container, standalone screen, brand
        // list, pairing, search, help, pairing-failure icon.
        return Arrays.asList(
                new Object[]{"fan", R.id.rl_main_fan, RemoteControlFanActivity.class, FindBrandFanActivity.class,
                        MatchFanActivity.class, FindFanActivity.class, RcFanUseHelpActivity.class, R.mipmap.icon_fan_sign_fail},
                new Object[]{"projector", R.id.rl_main_general, RemoteControlProjectorActivity.class,
                        FindBrandProjectorActivity.class, MatchProjectorActivity.class, FindProjectorActivity.class,
                        RcProjectorUseHelpActivity.class, R.mipmap.icon_projector_sign_fail},
                new Object[]{"air", R.id.rl_main_three, RemoteControlAirActivity.class, FindBrandAirActivity.class,
                        MatchAirActivity.class, FindAirActivity.class, RcAirUseHelpActivity.class, R.mipmap.icon_air_sign_fail});
    }

    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    public MainActivity tabShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tab));
        return main;
    }

    /** Taps the view and opens the activity it starts, which must be the expected one. */
    public Activity open(Activity from, View view, Class<? extends Activity> expected) {
        tap(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static View brand(Activity brands, int list, int position) {
        // idle(0) lets the list lay out first. findViewHolderForAdapterPosition returns null for a
        // list that has not been laid out.
        idle(0);
        return ((RecyclerView) brands.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fromTheTabAddLeadsThroughPairingAndSearchToTheResult() {
        MainActivity main = tabShown();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvSecurity).getVisibility());
        Activity brands = open(main, main.findViewById(R.id.tv_handle_add), findBrand);
        Activity pairing = open(brands, brand(brands, R.id.rv_allow, 0), match);

        // The dots advance every 800 ms. Pairing ends as not connected after 3500 ms in all.
        assertEquals("正在自动配对 .", text(pairing, R.id.tv_connect_tips));
        idle(800);
        assertEquals("正在自动配对 ..", text(pairing, R.id.tv_connect_tips));
        // A tap on cl_choose while pairing is running starts nothing. After the failure, the same
        // tap opens the search.
        tap(pairing.findViewById(R.id.cl_choose));
        assertNull(shadowOf(pairing).getNextStartedActivity());
        idle(2700);
        assertEquals("红外线未连接", text(pairing, R.id.tv_connect_tips));
        assertEquals("需连接红外线后使用", text(pairing, R.id.tv_connect_tips_none));
        assertEquals(failIcon, shadowOf(((ImageView) pairing.findViewById(R.id.iv_sign)).getDrawable()).getCreatedFromResId());

        Activity search = open(pairing, pairing.findViewById(R.id.cl_choose), find);
        assertEquals("正在查找设备 .", text(search, R.id.tv_connect_tips));
        // The three search stages take about 3 s each. The result view replaces the progress view
        // after roughly 9.1 s.
        idle(3100);
        assertTrue(text(search, R.id.tv_connect_tips).startsWith("正在检测红外信号 ."));
        idle(3000);
        assertTrue(text(search, R.id.tv_connect_tips).startsWith("正在匹配红外编码 ."));
        idle(3000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_find_over).getVisibility());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.ll_finding).getVisibility());

        tap(search.findViewById(R.id.tv_handle));
        ShadowActivity.IntentForResult manual = shadowOf(search).getNextStartedActivityForResult();
        // A manual brand pick is started for a result with request code 1001 and comes back with
        // result code 111.
        assertEquals(1001, manual.requestCode);
        Activity manualBrands = Robolectric.buildActivity(findBrand, manual.intent).setup().get();
        tap(brand(manualBrands, R.id.rv_allow, 1));
        assertTrue(manualBrands.isFinishing());
        assertEquals(111, shadowOf(manualBrands).getResultCode());
        // Delivering the result restarts the search from its first stage.
        shadowOf(search).receiveResult(manual.intent, 111, shadowOf(manualBrands).getResultIntent());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_finding).getVisibility());
        assertEquals("正在查找设备 .", text(search, R.id.tv_connect_tips));

        Activity helpScreen = open(search, search.findViewById(R.id.tv_method), help);
        tap(helpScreen.findViewById(R.id.iv_back));
        assertTrue(helpScreen.isFinishing());
    }

    @Test
    public void supportedBrandsHideTheUnsupportedOnesWhichOnlyToast() {
        MainActivity main = tabShown();
        Activity all = open(main, main.findViewById(R.id.tv_handle_add), findBrand);
        assertEquals(View.VISIBLE, all.findViewById(R.id.tv_ban).getVisibility());
        tap(brand(all, R.id.rv_ban, 0));
        // The text is read from the toast's own view rather than with getTextOfLatestToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("暂未支持该品牌", toast.getText().toString());
        assertNull(shadowOf(all).getNextStartedActivity());

        // Entered from cl_support_brand, the brand list hides the unsupported brands and their
        // header.
        Activity supported = open(main, main.findViewById(R.id.cl_support_brand), findBrand);
        assertEquals(View.GONE, supported.findViewById(R.id.rv_ban).getVisibility());
        assertEquals(View.GONE, supported.findViewById(R.id.tv_ban).getVisibility());
        open(supported, brand(supported, R.id.rv_allow, 0), match);
    }

    @Test
    public void theStandaloneScreenKeepsTheNoticeAndGoesBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reflection is used because the standalone class is a test parameter. Each one has a
        // static startActivity(Context, String).
        standalone.getMethod("startActivity", Context.class, String.class).invoke(null, main, "key");
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity remote = Robolectric.buildActivity(standalone, intent).setup().get();
        // The string argument is passed on as the "security" extra.
        assertEquals("key", intent.getStringExtra("security"));
        assertEquals(View.VISIBLE, remote.findViewById(R.id.tvSecurity).getVisibility());
        open(remote, remote.findViewById(R.id.cl_add_my_rc), match);
        open(remote, remote.findViewById(R.id.cl_use_help), help);
        tap(remote.findViewById(R.id.iv_back));
        assertTrue(remote.isFinishing());
    }

    @Test
    public void tapsWithinHalfASecondCountOnce() {
        MainActivity main = tabShown();
        tap(main.findViewById(R.id.cl_use_help));
        // performClick right after tap falls within the half-second guard. Only the help screen
        // starts, and the second click starts nothing.
        main.findViewById(R.id.cl_add_my_rc).performClick();
        assertEquals(help.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
