/*
 * Timer callback bound to a HiddenBlock; each time it fires it plays the level context's block
 * sound, and skips it when that sound is null.
 */
package com.raldaro.trollface.run.scene;

final class BonusListener implements org.andengine.b.b.b.a_2
{
    final private HiddenBlock owner;

    BonusListener(final HiddenBlock owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(final org.andengine.b.b.b.b timerHandler)
    {
        if(owner.levelScene.context.blockSound!=null)
            owner.levelScene.context.blockSound.e();
    }
}
