package creator;

/** The DIY save screen's step: first the rewarded unlock, then applying the saved theme. */
public enum ThemeSaveStep {
    PURCHASE,
    APPLY
}
