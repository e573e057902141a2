/*
 * Fills two three-column brand grids found in the host activity. One is a clickable list of
 * supported brands. The other holds unsupported brands and appears with its header unless the
 * stored preference onlyShowSupportBrand is true. Both adapters get the same screen width, read
 * once from the display and cached. A tap on a supported brand calls finishOrNext when the host is
 * a FindBrandAirActivity.
 */
package app.remote.air.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolair.ui.FindBrandAirActivity;
import com.raldator.remotecontrolair.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BFYBaseFragment {
    public RecyclerView allowList; // 可用列表
    public RecyclerView banList;   // 不可用列表
    public BrandAdapter allowAdapter;
    public BrandAdapter banAdapter;
    /**
     * 0 means not measured yet; getScreenWidth fills it on first use.
     */
    public int cachedScreenWidth;
    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass. allowAdapter keeps this
     * same list instance.
     */
    public List<String> supportedBrands = new ArrayList<String>() {{
        add("安华");
        add("爱其");
        add("奥图码");
        add("宝声");
        add("长风");
        add("CM");
        add("东宝");
        add("大通");
        add("蒂雅克");
        add("富力");
        add("艾德龙");
        add("彩星");
    }};
    /**
     * Shown in the grid built with supportMode false, where a tap only shows the not-supported
     * toast.
     */
    public List<String> unsupportedBrands = new ArrayList<String>() {{
        add("格力");
        add("奥克斯");
        add("海尔");
        add("美的");
        add("志高");
        add("TCL");
        add("LG");
        add("小米");
        add("三菱");
        add("松下");
        add("创维");
        add("海信");
    }};

    /**
     * Reads the display width on the first call and returns the cached pixel value afterwards, so
     * a later rotation or resize is not reflected.
     */
    public final int getScreenWidth(Activity activity) {
        if (cachedScreenWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            cachedScreenWidth = metrics.widthPixels;
        }
        return cachedScreenWidth;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_brand_remote_control_air;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Looked up through the host activity, so both RecyclerViews must be in its view tree at
        // this point.
        allowList = requireActivity().findViewById(R.id.rv_allow);
        banList = requireActivity().findViewById(R.id.rv_ban);
        allowList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        banList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        allowAdapter = new BrandAdapter(requireContext(), supportedBrands, true,
            getScreenWidth(requireActivity()), new BrandAdapter.OnBrandClickListener() {
                @Override
                public void onBrandClick() {
                    // In any other host activity a tap on a supported brand has no effect.
                    if (requireActivity() instanceof FindBrandAirActivity) {
                        ((FindBrandAirActivity)(requireActivity())).finishOrNext();
                    }
                }
            });
        allowList.setAdapter(allowAdapter);
        // The preference defaults to false, so the unsupported grid shows unless true was stored.
        // When it is hidden, banAdapter stays null.
        if (PreferenceUtil.getBoolean("onlyShowSupportBrand", false)) {
            banList.setVisibility(View.GONE);
            requireActivity().findViewById(R.id.tv_ban).setVisibility(View.GONE);
        } else {
            // The listener can stay empty because BrandAdapter does not call it when supportMode
            // is false.
            banAdapter = new BrandAdapter(requireContext(), unsupportedBrands, false,
                getScreenWidth(requireActivity()), new BrandAdapter.OnBrandClickListener() {
                    @Override
                    public void onBrandClick() {
                    }
                });
            banList.setAdapter(banAdapter);
        }
    }
}
