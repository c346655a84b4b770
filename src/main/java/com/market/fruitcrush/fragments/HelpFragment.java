/*
 * Loads how-to-use text from the API and shows it in a single text view. The request sends only
 * the stored secret, with no user id. Each returned entry's description is Base64-decoded, parsed
 * as HTML and appended in list order. A modal dialog covers the load, and the callbacks return
 * early once the fragment's view is gone, because the bound text view has been set to null by
 * then.
 */
package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

public class HelpFragment extends Fragment
{

    Unbinder unbinder;
    private ProgressDialog progressDialog;

    @BindView(R.id.tv_howTo)
    TextView tv_howTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.how_to_use, container, false);
        unbinder = ButterKnife.bind(this, view);

        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // The secret is read from the store at request time.
        String secret = PreferenceStore.getInstance().getSecret();
        AppController.apiService.getHowToUse(secret).enqueue(new Callback<ItemListResponse>()
        {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                progressDialog.dismiss();
                // The body is read before the view check, but it is only used after that check
                // passes.
                ItemListResponse items = response.body();
                if (getView() == null) {
                    return;
                }
                if (items == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Negating getError() unboxes it, so a reply without the "error" key cannot be
                // handled here.
                if (!items.getError()) {
                    // append is used instead of setText, so the entries run on one after another
                    // with no separator other than what their HTML produces.
                    List<AccountData> accountData = items.getData();
                    // Each entry's decoded description is appended to the text shown so far
                    for (int i = 0; i < accountData.size(); i++) {
                        // The flags form of Html.fromHtml exists only from API 24. Older devices
                        // take the single-argument form. Compact mode separates block elements
                        // with single line breaks.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv_howTo.append(Html.fromHtml(AppUtils.decodeBase64(accountData.get(i).getDescription()), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            tv_howTo.append(Html.fromHtml(AppUtils.decodeBase64(accountData.get(i).getDescription())));
                        }
                    }
                } else {
                    AppUtils.showSnackbar(view, items.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }
}
