package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.market.fruitcrush.R;
import com.market.fruitcrush.utilities.PreferenceStore;

/**
 * Shows the user's referral code, copies it to the clipboard and shares it.
 */
public class ShareFragment extends Fragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.btn_copy)
    Button btn_copy;
    @BindView(R.id.btn_share)
    Button btn_share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share, container, false);
        unbinder = ButterKnife.bind(this, view);
        tv_coupon.setText(PreferenceStore.getInstance().getReferralCode());
        btn_copy.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String code = tv_coupon.getText().toString();
        switch (v.getId()) {
            case R.id.btn_copy:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("referral code", code));
                Toast.makeText(getActivity(), "Code copied", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_share:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, String.format("Join %s with my referral code %s", getString(R.string.app_name), code));
                startActivity(Intent.createChooser(send, "Share via"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
