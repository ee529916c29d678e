package com.calvofen.colorpuzzle.tmp.zz3;

import com.calvofen.colorpuzzle.tmp.t4.AbstractTask;

/**
 * Adds nothing to AbstractTask, and being final it cannot be extended.
 */
public final class EmptyPlaceholder extends AbstractTask {
}
