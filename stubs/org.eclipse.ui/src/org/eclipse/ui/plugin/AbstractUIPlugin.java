/*
 * Stand-in for the Eclipse workbench UI bundle (org.eclipse.ui), which cannot run here: the real
 * one needs SWT and e4 bundles that Maven Central does not serve as OSGi bundles. It holds only
 * AbstractUIPlugin, a plain org.eclipse.core.runtime.Plugin, so that CoreActivator can start.
 */
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.Plugin;

public abstract class AbstractUIPlugin extends Plugin {
}
