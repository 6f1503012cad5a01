/*
 * Shows the available subjects in a grid. onCreate builds the screen with a titled toolbar and an
 * up arrow, then calls loadSubjects. loadSubjects uses the list from CacheUtils when it is not
 * null; otherwise it shows the progress indicator and queues a ContentRequest, with a
 * SubjectsListener for both callback arguments. showSubjects places a list into a fresh
 * SubjectsAdapter on the GridView and hides the progress indicator and the action button, so the
 * button stays visible only while no list has been shown.
 */
package com.mileria.vocabulary.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import app.ui.adapters.SubjectsAdapter;

import com.mileria.vocabulary.R;
import com.mileria.vocabulary.utility.CacheUtils;

import handlers.ClickListener;
import helpers.SubjectsListener;
import insets.InsetsListener;
import network.RequestQueues;
import requests.ContentRequest;
import ui.ProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Displays a grid of subjects.
 * Uses {@link SubjectsAdapter} in a GridView and cached subjects when they are available.
 */
public class SubjectsActivity extends AppCompatActivity {

    public static final int REQUEST_NONE = 0;

    public AppCompatButton actionButton;
    public GridView subjectsGrid;
    public SubjectsAdapter adapter;
    public ArrayList subjects;
    public ProgressIndicator progress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_subjects);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsListener(16));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lang_options);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        actionButton = findViewById(R.id.buttonSubjects);
        subjectsGrid = findViewById(R.id.subjects_grid);
        subjects = new ArrayList();
        progress = new ProgressIndicator(this);

        loadSubjects();
        actionButton.setOnClickListener(new ClickListener(4, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the call still falls through to the superclass
        // for its return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // ==================== Data Loading ====================

    public final void loadSubjects() {
        List cachedData = CacheUtils.cachedSubjects(this);
        // A cache hit skips both the indicator and the network request; an empty but non-null list
        // still counts as a hit, so no request is made.
        if (cachedData != null) { showSubjects(cachedData); return; }
        progress.show();
        RequestQueues.getInstance(this).add(new ContentRequest(com.bumptech.glide.c.SUBJECTS_URL,
                new SubjectsListener(this),
                new SubjectsListener(this)));
    }

    public final void showSubjects(List dataList) {
        // Every call replaces any earlier adapter with a new one, so repeated loads swap the whole
        // grid contents rather than adding to them.
        adapter = new SubjectsAdapter();
        adapter.activity = this;
        adapter.subjects = dataList;
        subjectsGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progress.hide();
        actionButton.setVisibility(View.GONE);
    }
}
