/*
 * Shows a scrollable list fetched over the network. onCreate builds the edge-to-edge screen and
 * the toolbar with an up arrow, then calls loadApps. loadApps shows the progress indicator and
 * queues a ContentRequest on the shared RequestQueues instance, passing an AppsCallback for both
 * callback arguments. showApps is the end of that path: it installs a fresh ContentAdapter over
 * the given list, then hides the progress indicator and the action button, so the button stays
 * visible only until a list has been shown.
 */
package com.mileria.vocabulary.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppsCallback;
import app.ui.adapters.ContentAdapter;

import com.mileria.vocabulary.R;

import handlers.ClickListener;
import insets.InsetsListener;
import network.RequestQueues;
import requests.ContentRequest;
import ui.ProgressIndicator;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Displays a list of other apps loaded from the server.
 */
public class AppsActivity extends AppCompatActivity {

    public static final int REQUEST_NONE = 0;

    public RecyclerView recyclerView;
    public ArrayList apps;
    public ContentAdapter adapter;
    public Button actionButton;
    public ProgressIndicator progress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_apps);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsListener(13));

        Toolbar toolbar = findViewById(R.id.action_bar);
        toolbar.setTitle("Other Apps");

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        actionButton = findViewById(R.id.button);
        apps = new ArrayList();
        progress = new ProgressIndicator(this);

        // loadApps runs before the click listener is attached, so the first request starts as soon
        // as the screen is created, without any tap.
        loadApps();
        actionButton.setOnClickListener(new ClickListener(1, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the item is still passed to the superclass and its
        // result is returned.
        if(item.getItemId() == android.R.id.home)finish();
        return super.onOptionsItemSelected(item);
    }

    // ==================== Data Loading ====================

    public final void loadApps() {
        progress.show();
        RequestQueues.getInstance(this).add(new ContentRequest(com.bumptech.glide.c.APPS_URL,
                new AppsCallback(this),
                new AppsCallback(this)));
    }

    /**
     * Each call builds a new layout manager and adapter, replacing whatever list was shown before
     * rather than appending to it.
     */
    public final void showApps(ArrayList appsList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContentAdapter(0);
        adapter.activity = this;
        adapter.items = appsList;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progress.hide();
        actionButton.setVisibility(View.GONE);
    }
}
