/*
 * Shows brands in two three-column grids: a clickable list of supported brands and a list of
 * unsupported ones. initBaseView finds both RecyclerViews, gives each a BrandAdapter sized from
 * the cached screen width, and routes supported clicks to the host's onNextClick. A stored
 * preference can hide the unsupported list and its heading, in which case banAdapter stays null.
 */
package projector.remote.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolprojector.ui.FindBrandProjectorActivity;
import com.raldator.remotecontrolprojector.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BFYBaseFragment {

    public RecyclerView allowList, banList;
    public List<String> allowBrands = new ArrayList<String>() {{
        add("灿坤");
        add("柏力");
        add("汇成");
        add("华宝");
        add("丝雨");
        add("时丰");
        add("塞亿");
        add("奇美");
        add("柏奥奈儿");
        add("郝姆斯");
        add("三角");
        add("声宝");
    }};

    public List<String> banBrands = new ArrayList<String>() {{
        add("美的");
        add("先锋");
        add("澳柯玛");
        add("海尔");
        add("荣事达");
        add("乐容声视");
        add("康佳");
        add("戴森");
        add("志高");
    }};
    public BrandAdapter allowAdapter;
    public BrandAdapter banAdapter;
    public int screenWidth;

    public final int getScreenWidth(Activity activity) {

        // Zero marks the width as not yet measured, so the first call reads the display's pixel
        // width and later calls return the cached value.
        if (screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_brand_remote_control_projector;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {

        // Views are looked up through the host activity rather than a fragment root view, so these
        // ids must be reachable from the activity when initBaseView runs.
        allowList = requireActivity().findViewById(R.id.rv_allow);
        banList = requireActivity().findViewById(R.id.rv_ban);

        allowList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        banList.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        allowAdapter = new BrandAdapter(requireContext(), allowBrands, true, getScreenWidth(requireActivity()), new BrandAdapter.BrandClickListener() {
            @Override
            public void onBrandClick() {
                // Clicks do nothing unless the host is FindBrandProjectorActivity.
                if (requireActivity() instanceof FindBrandProjectorActivity) {
                    ((FindBrandProjectorActivity) requireActivity()).onNextClick();
                }
            }
        });
        allowList.setAdapter(allowAdapter);

        // The default is false, so both lists show until the preference is set.
        boolean onlySupport = PreferenceUtil.getBoolean("onlyShowSupportBrand", false);
        if (onlySupport) {
            banList.setVisibility(View.GONE);
            requireActivity().findViewById(R.id.tv_ban).setVisibility(View.GONE);
        } else {
            // This listener stays empty because an unsupported adapter answers clicks with a toast
            // and never calls it.
            banAdapter = new BrandAdapter(requireContext(), banBrands, false, getScreenWidth(requireActivity()), new BrandAdapter.BrandClickListener() {
                @Override
                public void onBrandClick() {

                }
            });
            banList.setAdapter(banAdapter);
        }


    }


}
