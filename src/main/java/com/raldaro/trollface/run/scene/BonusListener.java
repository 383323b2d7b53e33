package com.raldaro.trollface.run.scene;

final class BonusListener implements org.andengine.b.b.b.a_2
{
    final private BonusSpawner owner;

    BonusListener(final BonusSpawner owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(final org.andengine.b.b.b.b animTimer)
    {
        if(owner.levelScene.context.bonusFinishSound!=null)
            owner.levelScene.context.bonusFinishSound.e();
    }
}
