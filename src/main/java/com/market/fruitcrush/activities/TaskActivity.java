package com.market.fruitcrush.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.market.fruitcrush.R;
import com.market.fruitcrush.fragments.TaskFragment;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.utilities.AppUtils;

/**
 * Runs the level of the task handed in the "data" extra, starting with its TaskFragment.
 */
public class TaskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        if (savedInstanceState == null) {
            AccountData task = (AccountData) getIntent().getSerializableExtra("data");
            Bundle arguments = new Bundle();
            arguments.putString("level", task.getLevel());
            TaskFragment taskFragment = new TaskFragment();
            taskFragment.setArguments(arguments);
            AppUtils.replaceFragment(this, taskFragment, false);
        }
    }
}
