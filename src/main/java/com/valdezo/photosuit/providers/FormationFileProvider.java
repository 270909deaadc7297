package com.valdezo.photosuit.providers;

import androidx.core.content.FileProvider;

/**
 * Declares no members. All behaviour comes from FileProvider.
 */
public class FormationFileProvider extends FileProvider {
}
