/*
 * Fragment that only inflates the fragment_jie_shao layout and does nothing else with it. Its
 * factory stores an int under the key "post" in the arguments bundle.
 */
package com.selrivia.ledong.tiyu.fragment.zhuwan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrivia.ledong.tiyu.R;

public class JieShaoFragment extends Fragment {

    private View view;

    /**
     * The int goes into the arguments bundle rather than a constructor parameter, because the
     * arguments survive when the system re-creates the fragment.
     */
    public static JieShaoFragment newInstance(int post) {

        Bundle args = new Bundle();
        args.putInt("post", post);
        JieShaoFragment pageFragment = new JieShaoFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_jie_shao, container, false);


        return view;
    }
}
