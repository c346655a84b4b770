package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.market.fruitcrush.R;
import com.market.fruitcrush.adapter.ImagePagerAdapter;
import com.market.fruitcrush.adapter.TeamAdapter;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The first page after sign-in: the product pager, one entry each for balance, payment request,
 * history and how to use, and the user's team.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    RecyclerView rv_team;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.home, container, false);
        ViewPager vp_home = view.findViewById(R.id.vp_home);
        vp_home.setAdapter(new ImagePagerAdapter(getActivity()));
        rv_team = view.findViewById(R.id.rv_team);
        rv_team.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.btn_balance).setOnClickListener(this);
        view.findViewById(R.id.btn_payment).setOnClickListener(this);
        view.findViewById(R.id.btn_history).setOnClickListener(this);
        view.findViewById(R.id.btn_help).setOnClickListener(this);

        PreferenceStore session = PreferenceStore.getInstance();
        AppController.apiService.getTeam(session.getSecret(), session.getId()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                ItemListResponse items = response.body();
                if (getView() == null) {
                    return;
                }
                if (items == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!items.getError()) {
                    rv_team.setAdapter(new TeamAdapter(items.getData()));
                } else {
                    AppUtils.showSnackbar(view, items.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_balance:
                AppUtils.replaceFragment(getActivity(), new BalanceFragment(), true);
                break;
            case R.id.btn_payment:
                AppUtils.replaceFragment(getActivity(), new PaymentFragment(), true);
                break;
            case R.id.btn_history:
                AppUtils.replaceFragment(getActivity(), new HistoryFragment(), true);
                break;
            case R.id.btn_help:
                AppUtils.replaceFragment(getActivity(), new HelpFragment(), true);
                break;
        }
    }
}
