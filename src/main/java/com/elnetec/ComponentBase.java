package com.elnetec;

/**
 * Gathers the listed interfaces under one supertype and declares no members.
 */
public abstract class ComponentBase implements 
        md.g_2,
        td.a_2 {
}
