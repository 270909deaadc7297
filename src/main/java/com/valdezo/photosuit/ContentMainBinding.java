/*
 * Holds the views of the main layout, passed in once and read through MainActivity's binding.first
 * by MainScreenAction and MainSlideshow. Every field is final and never reassigned, so one holder
 * matches exactly one inflated layout.
 */
package com.valdezo.photosuit;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

/**
 * The binding of the main screen's main_include layout (content_main).
 */
public final class ContentMainBinding {
    public final ConstraintLayout root;
    public final LinearLayout adContainer;
    /**
     * MainScreenAction hides adImageContainer and adText when the promotion list is empty.
     */
    public final LinearLayout adImageContainer;
    public final TextView adText;
    public final AdView adView;
    /**
     * These are the three promotion slots, filled in order from the list. Slots beyond the list's
     * size are hidden.
     */
    public final ImageView addImage1;
    public final ImageView addImage2;
    public final ImageView addImage3;
    /**
     * MainScreenAction's kind 4 is the click action that calls the activity's back handling.
     */
    public final Button backBtn;
    public final LinearLayout cameraBtn;
    public final MaterialCardView cameraBtnParent;
    public final LinearLayout creationBtn;
    public final MaterialCardView creationBtnParent;
    public final LinearLayout galleryBtn;
    public final MaterialCardView galleryBtnParent;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final ConstraintLayout mainConstraint;
    /**
     * MainSlideshow sets a crossfading TransitionDrawable on transitionView every four seconds.
     */
    public final ImageView transitionView;
    public final RelativeLayout transitionViewParent;

    /**
     * Arguments arrive in the same order as the fields. Swapping two of the same type, such as the
     * image views or the guidelines, still compiles but binds the wrong view.
     */
    public ContentMainBinding(ConstraintLayout root, LinearLayout adContainer, LinearLayout adImageContainer,
                              TextView adText, AdView adView, ImageView addImage1, ImageView addImage2,
                              ImageView addImage3, Button backBtn, LinearLayout cameraBtn,
                              MaterialCardView cameraBtnParent, LinearLayout creationBtn,
                              MaterialCardView creationBtnParent, LinearLayout galleryBtn,
                              MaterialCardView galleryBtnParent, Guideline guideline1, Guideline guideline2,
                              ConstraintLayout mainConstraint, ImageView transitionView,
                              RelativeLayout transitionViewParent) {
        this.root = root;
        this.adContainer = adContainer;
        this.adImageContainer = adImageContainer;
        this.adText = adText;
        this.adView = adView;
        this.addImage1 = addImage1;
        this.addImage2 = addImage2;
        this.addImage3 = addImage3;
        this.backBtn = backBtn;
        this.cameraBtn = cameraBtn;
        this.cameraBtnParent = cameraBtnParent;
        this.creationBtn = creationBtn;
        this.creationBtnParent = creationBtnParent;
        this.galleryBtn = galleryBtn;
        this.galleryBtnParent = galleryBtnParent;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.mainConstraint = mainConstraint;
        this.transitionView = transitionView;
        this.transitionViewParent = transitionViewParent;
    }
}
