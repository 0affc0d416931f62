/*
 * Keeps all FileProvider behaviour unchanged under its own class name.
 */
package org.dorvinia.lazos;

import androidx.core.content.FileProvider;

public class LazosFileProvider extends FileProvider {
}
