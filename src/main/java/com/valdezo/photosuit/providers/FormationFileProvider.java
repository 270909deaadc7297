package com.valdezo.photosuit.providers;

import content.BaseFileProvider;

/**
 * Declares no members. All behaviour comes from BaseFileProvider.
 */
public class FormationFileProvider extends BaseFileProvider {
}
