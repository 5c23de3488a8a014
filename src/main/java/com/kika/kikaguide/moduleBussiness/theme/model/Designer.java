package com.kika.kikaguide.moduleBussiness.theme.model;

/** A theme's designer, as the detail screen may be handed it; the screen reads none of it. */
public class Designer {
}
