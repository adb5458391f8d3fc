package com.ab.translate.translator.video.all.Ads;

/**
 * The Retrofit service that ApiClient creates. Nothing calls a method on it.
 */
public interface ApiService {
}
