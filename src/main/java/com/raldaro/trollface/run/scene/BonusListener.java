package com.raldaro.trollface.run.scene;

final class BonusListener implements org.andengine.b.b.b.a_2
{
    final private CClosure5 owner;

    BonusListener(final CClosure5 owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(final org.andengine.b.b.b.b animTimer)
    {
        if(owner.levelScene.context.blockSound!=null)
            owner.levelScene.context.blockSound.e();
    }
}
