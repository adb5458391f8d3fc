package com.yodo1.mas.error;

/** Stand-in for the Yodo1 MAS ad SDK (not served here): initialisation succeeds, no ad is ever filled. */
public class Yodo1MasError {
    private final String message;

    public Yodo1MasError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
