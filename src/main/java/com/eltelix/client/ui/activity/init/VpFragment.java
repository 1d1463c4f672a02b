/*
 * Shows one page of a four-page welcome pager. The page number chooses the picture and which
 * indicator dots appear. The fourth page also writes the "isFirst" preference and, when its
 * picture is tapped, opens MainActivity and finishes the host activity, unless the force-update
 * flag is set. The page number and flag travel in the argument bundle, so initView reads them back
 * from there. Views are bound in onCreateView and released in onDestroyView.
 */
package com.eltelix.client.ui.activity.init;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.base.BaseFragment;

/**
 * Suppresses the lint warning raised for fragments that declare a constructor with parameters.
 */
@SuppressLint("ValidFragment")
public class VpFragment extends BaseFragment {

    @BindView(R.id.vp_fg_img)
    ImageView vpFgImg;
    /**
     * For page n, pointn is hidden and its paired doubled dot is shown in its place; the other
     * single-digit dots stay visible and the other doubled dots stay hidden.
     */
    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.point3)
    ImageView point3;
    @BindView(R.id.point11)
    ImageView point11;

    @BindView(R.id.point22)
    ImageView point22;
    @BindView(R.id.point33)
    ImageView point33;
    @BindView(R.id.point4)
    ImageView point4;
    @BindView(R.id.point44)
    ImageView point44;
    Unbinder unbinder;

    /**
     * Pages 1 to 4 are handled; any other value leaves the dots and picture as the layout defines
     * them.
     */
    private int pageIndex;
    private BaseCompatActivity activity;
    private SharedPreferences prefs;
    /**
     * When true, tapping the last page starts no navigation.
     */
    private boolean forceUpdate;

    /**
     * The framework calls this no-argument form when it recreates the fragment, so state must come
     * from the arguments set by the other constructor.
     */
    public VpFragment() {
    }

    public VpFragment(int pageIndex, BaseCompatActivity activity, boolean forceUpdate) {
        this.pageIndex = pageIndex;
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        // Only the page number and flag go into the arguments; the activity reference cannot,
        // which is why initView fetches it again.
        Bundle args = new Bundle();
        args.putInt("pageIndex", pageIndex);
        args.putBoolean("forceUpdate", forceUpdate);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vp_fragmentlayout;
    }


    @Override
    protected void initView(View view) {
        // Requires arguments to be set; the constructor fields are overwritten here so a recreated
        // fragment behaves like the original.
        pageIndex = getArguments().getInt("pageIndex");
        forceUpdate = getArguments().getBoolean("forceUpdate");
        activity = (BaseCompatActivity) getActivity();
        // Private preferences file named "data".
        prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // The last page hides all eight dots.
        if (pageIndex == 4) {
            point1.setVisibility(View.INVISIBLE);
            point2.setVisibility(View.INVISIBLE);
            point3.setVisibility(View.INVISIBLE);
            point4.setVisibility(View.INVISIBLE);
            point11.setVisibility(View.INVISIBLE);
            point22.setVisibility(View.INVISIBLE);
            point33.setVisibility(View.INVISIBLE);
            point44.setVisibility(View.INVISIBLE);
            vpFgImg.setImageResource(R.drawable.welcome4);
            // commit writes synchronously, and the flag is set as soon as this page's view is
            // built, before any tap.
            prefs.edit().putBoolean("isFirst", true).commit();

            vpFgImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A zero delay still queues the navigation, so it runs after the click
                    // callback returns rather than inside it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!forceUpdate) {
                                Intent intentGet = activity.getIntent();
                                // A deep-link launch carries its parameters in the data URI; for a
                                // query of "?id=7&questionsTypeCode=A", the bundle gets id "7" and
                                // questionsTypeCode "A", and an absent parameter is stored as
                                // null.
                                if (Intent.ACTION_VIEW.equals(intentGet.getAction())) {
                                    Uri uri = intentGet.getData();
                                    if (uri != null) {
                                        String id = uri.getQueryParameter("id");
                                        String questionsTypeCode = uri.getQueryParameter("questionsTypeCode");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
                                        bundle.putString("questionsTypeCode", questionsTypeCode);
                                        activity.openActivityThenFinish(MainActivity.class, bundle);
                                    } else {
                                        activity.openActivityThenFinish(MainActivity.class);
                                    }
                                } else {
                                    // Any other launch passes its extras to MainActivity
                                    // unchanged, or opens it without a bundle when there are none.
                                    Bundle bundle = intentGet.getExtras();
                                    if (bundle != null) {
                                        activity.openActivityThenFinish(MainActivity.class, bundle);
                                    } else {
                                        activity.openActivityThenFinish(MainActivity.class);
                                    }

                                }

                            }
                        }
                    }, 0);
                }
            });
        } else if (pageIndex == 1) {
            // Page 1, for example, hides point1 and shows point11 instead, and it shows point2,
            // point3 and point4 as they are.
            point3.setVisibility(View.VISIBLE);
            point2.setVisibility(View.VISIBLE);
            point4.setVisibility(View.VISIBLE);
            point1.setVisibility(View.INVISIBLE);
            point22.setVisibility(View.INVISIBLE);
            point33.setVisibility(View.INVISIBLE);
            point44.setVisibility(View.INVISIBLE);
            point11.setVisibility(View.VISIBLE);
            vpFgImg.setImageResource(R.drawable.welcome1);

        } else if (pageIndex == 2) {
            point3.setVisibility(View.VISIBLE);
            point1.setVisibility(View.VISIBLE);
            point4.setVisibility(View.VISIBLE);
            point2.setVisibility(View.INVISIBLE);
            point33.setVisibility(View.INVISIBLE);
            point11.setVisibility(View.INVISIBLE);
            point44.setVisibility(View.INVISIBLE);
            point22.setVisibility(View.VISIBLE);
            vpFgImg.setImageResource(R.drawable.welcome2);
        } else if (pageIndex == 3) {
            point2.setVisibility(View.VISIBLE);
            point1.setVisibility(View.VISIBLE);
            point4.setVisibility(View.VISIBLE);
            point3.setVisibility(View.INVISIBLE);
            point22.setVisibility(View.INVISIBLE);
            point11.setVisibility(View.INVISIBLE);
            point44.setVisibility(View.INVISIBLE);
            point33.setVisibility(View.VISIBLE);
            vpFgImg.setImageResource(R.drawable.welcome3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed, so the fragment does not hold
        // the old views.
        unbinder.unbind();
    }

}
