package com.elnetec;

import qd.d_2;

/**
 * Gathers the listed fragment-level interfaces under one supertype and declares no members.
 */
public abstract class FragmentBase implements 
        md.f_2,
        d_2.b_2,
        td.a_2 {
}
