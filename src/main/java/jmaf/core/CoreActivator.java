/*
 * Starts the core plugin bundle and gives its platform log to CommonTools, so later
 * CommonTools.log calls can report through it.
 */
package jmaf.core;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class CoreActivator extends AbstractUIPlugin{

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		System.out.println("Activatin Core Plugin");
		CommonTools.setLog(Platform.getLog(context.getBundle()));
	}
	
}
