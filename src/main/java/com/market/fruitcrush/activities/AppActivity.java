/*
 * Runs the app's main screen: a navigation drawer whose rows swap fragments, open the store
 * listing or log out, above a fragment container that starts on the home fragment. On creation it
 * binds views, fills the drawer and fires two independent network calls keyed by the stored
 * secret. One call fetches a news item to show in a dialog, and the other checks the login state
 * and compares version codes. Both callbacks go through the shared showDialog helper, and the
 * account check can call logout, which wipes the default preferences and returns to MainActivity.
 * The back button closes an open drawer before it touches fragment history.
 */
package com.market.fruitcrush.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;
import com.market.fruitcrush.listener.DrawerItemClickListener;
import com.market.fruitcrush.adapter.HeaderAdapter;
import com.market.fruitcrush.fragments.ContactFragment;
import com.market.fruitcrush.fragments.HomeFragment;
import com.market.fruitcrush.fragments.JobFragment;
import com.market.fruitcrush.fragments.ShareFragment;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.AccountResponse;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppActivity extends AppCompatActivity {

    /**
     * Drawable ids for the drawer rows, matched by index with drawerTitles, so click position i
     * refers to entry i of both.
     */
    int[] drawerIcons;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    @BindView(R.id.tv_username)
    TextView tv_username;
    List<String> drawerTitles = new ArrayList<>();
    PreferenceStore sessionManager;
    @BindView(R.id.tv_mobilenumber)
    TextView tv_mobilenumber;
    @BindView(R.id.tv_reffrel)
    TextView tv_reffrel;
    @BindView(R.id.rv_drawer)
    RecyclerView rv_drawer;
    /**
     * Holds the most recently built dialog; each showDialog call overwrites it, so if the news and
     * update dialogs both appear, only the later one is referenced here.
     */
    AlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app);
        // Must run after setContentView and before any bound view is used, because it fills the
        // @BindView fields from the inflated layout.
        ButterKnife.bind(this);

        sessionManager = PreferenceStore.getInstance();

        // The six icons must stay in the same order as the drawerItem string array, because the
        // adapter pairs icons and titles by index.
        drawerIcons = new int[]{R.drawable.home, R.drawable.job, R.drawable.share, R.drawable.rate, R.drawable.contact, R.drawable.exit};

        drawerTitles.addAll(Arrays.asList(getResources().getStringArray(R.array.drawerItem)));

        rv_drawer.setLayoutManager(new LinearLayoutManager(AppActivity.this));
        rv_drawer.setHasFixedSize(true);
        rv_drawer.setAdapter(new HeaderAdapter(AppActivity.this, drawerIcons, drawerTitles, new DrawerItemClickListener() {
            @Override
            public void onDrawerItemClick(int position) {
                // Positions follow the icon order: home, job, share, rate, contact, exit. Rating
                // at position 3 leaves the toolbar title alone because it starts another activity
                // instead of swapping a fragment.
                switch (position) {
                    case 0:
                        toolbar.setTitle(drawerTitles.get(position));
                        AppUtils.replaceFragment(AppActivity.this, new HomeFragment(), false);
                        break;

                    case 1:
                        toolbar.setTitle(drawerTitles.get(position));
                        AppUtils.replaceFragment(AppActivity.this, new JobFragment(), true);
                        break;

                    case 2:
                        toolbar.setTitle(drawerTitles.get(position));
                        AppUtils.replaceFragment(AppActivity.this, new ShareFragment(), false);
                        break;

                    case 3:
                        // Tries the store app's market: scheme first; if no activity handles it,
                        // ActivityNotFoundException falls back to the web listing.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;

                    case 4:
                        toolbar.setTitle(drawerTitles.get(position));
                        AppUtils.replaceFragment(AppActivity.this, new ContactFragment(), false);
                        break;

                    case 5:
                    case 6:
                        logout();
                        break;
                }
                // Runs after every branch, logout included, so the drawer closes whichever row was
                // tapped.
                drawerLayout.closeDrawers();
            }

        }));
        // The home fragment is loaded at startup without setting a toolbar title.
        AppUtils.replaceFragment(AppActivity.this, new HomeFragment(), false);

        setSupportActionBar(toolbar);
        // Both requests are enqueued asynchronously and can finish in either order, so either
        // dialog may be the one left in the dialog field.
        fetchNews();
        checkAppVersion();

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Log.e("DEBUG", "onBackStackChanged: ");
            }
        });

        // Ties the toolbar's drawer icon to the drawer, and syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerToggle.syncState();
        drawerLayout.addDrawerListener(drawerToggle);

        tv_username.setText(PreferenceStore.getInstance().getUserName());
        tv_mobilenumber.setText(PreferenceStore.getInstance().getMobile());
        // For example, a stored code ABC12 is shown as "Code : ABC12".
        tv_reffrel.setText(String.format("Code : %s", PreferenceStore.getInstance().getReferralCode()));
    }

    /**
     * Clears every key in the default shared preferences, then starts MainActivity with CLEAR_TOP
     * and NEW_TASK and finishes this activity; the fade animations replace the default transition.
     */
    private void logout() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        Intent intent = new Intent(AppActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press, and fragment history is untouched.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            // With exactly one back-stack entry the activity finishes instead of popping it. For
            // example, a count of 2 pops back to the earlier fragment, and a count of 1 exits.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void fetchNews() {

        // Failures are ignored, so a failed request simply means no news dialog appears.
        AppController.apiService.getNews(sessionManager.getSecret()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {

                ItemListResponse itemListResponse = response.body();
                if (itemListResponse != null && !itemListResponse.getError()) {
                    // Only the first entry of the data list is read, so the list must hold at
                    // least one item. Its video URL is stored in the preference store, and its
                    // description becomes the dialog text.
                    AccountData itemList = itemListResponse.getData().get(0);
                    sessionManager.setVideoId(itemList.getVideoUrl());

                    // Passing false renders the description as decoded HTML and makes both buttons
                    // just dismiss the dialog.
                    showDialog("News", itemList.getDescription(), "OK", "Cancel",false);
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {

            }
        });
    }

    private void checkAppVersion() {

        AppController.apiService.getAccountStatus(sessionManager.getSecret()).enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {

                AccountResponse accountResponse = response.body();
                if (accountResponse != null && !accountResponse.isError()) {

                    // A login flag of "0" from the server ends the session at once and skips the
                    // version check.
                    if (accountResponse.getIsLogin().equals("0")) {

                        logout();

                    } else {

                        String versionId = accountResponse.getData().getVersionId();

                        try {
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            // versionId must be a decimal integer string for parseInt to compare
                            // it with this integer build number.
                            int version = pInfo.versionCode;


                            // Any mismatch with the server's version code asks for an update
                            if (Integer.parseInt(versionId) != version) {
                                // Passing true makes Update Now open the store listing and makes
                                // Cancel finish the activity.
                                showDialog("Update Available", "For batter stability and more tasks please update the App.", "Update Now", "Cancel",true);
                            }

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Builds and shows a dialog. isUpdate decides both how the message is rendered and what the
     * buttons do. The new dialog replaces whatever the dialog field held before, and its buttons
     * act on the dialog they belong to.
     */
    private void showDialog(String title, String message, String positiveText, String cancelText, boolean isUpdate) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View layout = getLayoutInflater().inflate(R.layout.news_dialog, null);
        builder.setView(layout);
        // With cancelable set to false, back presses and outside touches do not close the dialog,
        // so the two buttons are the only way out.
        builder.setCancelable(false);

        TextView tv_Title = layout.findViewById(R.id.tv_title_dialog);
        tv_Title.setText(title);

        TextView tv_News = layout.findViewById(R.id.tv_news);
        // News text arrives encoded and holds HTML; the update message is shown as plain text
        String newsData = AppUtils.decodeBase64(message);
        if (!isUpdate){
            tv_News.setText(Html.fromHtml(newsData));

        }else {
            tv_News.setText(message);

        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isUpdate){
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }else {
                    dialog.dismiss();
                }


            }
        });

        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isUpdate){
                    // Declining the update closes this activity.
                    finish();
                }else {
                    dialog.dismiss();

                }

            }
        });

        dialog = builder.create();
        dialog.show();

    }

}
