package com.google.android.gms.internal.ads;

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
 * The binding of the main screen's main_include layout.
 */
public final class nj {
    public final ConstraintLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final TextView d;
    public final AdView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final Button i;
    public final LinearLayout j;
    public final MaterialCardView k;
    public final LinearLayout l;
    public final MaterialCardView m;
    public final LinearLayout n;
    public final MaterialCardView o;
    public final Guideline p;
    public final Guideline q;
    public final ConstraintLayout r;
    public final ImageView s;
    public final RelativeLayout t;

    public nj(ConstraintLayout a, LinearLayout b, LinearLayout c, TextView d, AdView e, ImageView f, ImageView g,
              ImageView h, Button i, LinearLayout j, MaterialCardView k, LinearLayout l, MaterialCardView m,
              LinearLayout n, MaterialCardView o, Guideline p, Guideline q, ConstraintLayout r, ImageView s,
              RelativeLayout t) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
