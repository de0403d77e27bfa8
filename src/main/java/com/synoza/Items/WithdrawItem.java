package com.synoza.Items;

/**
 * Counts the source numbers down to 0 and the target up by the amount taken times the multiplier,
 * a step each frame, then calls back once.
 */
public class WithdrawItem extends Item
{
	private static final int STEPS = 40;

	private ItemCallback callback;
	private PrizeItem target;
	private PrizeItem[] sources;
	private long mult = 1;
	private long step = 1;
	private boolean running = false;

	public WithdrawItem(ItemCallback callback, PrizeItem target)
	{
		this(callback, target, null);
	}

	public WithdrawItem(ItemCallback callback, PrizeItem target, PrizeItem source)
	{
		this.callback = callback;
		this.target = target;
		sources = source == null ? new PrizeItem[0] : new PrizeItem[] { source };
	}

	public void SetItems(PrizeItem[] sources)
	{
		this.sources = sources;
	}

	public void SetMult(long mult)
	{
		this.mult = mult;
	}

	/**
	 * With nothing to move the callback runs at once.
	 */
	public void StartWithdraw()
	{
		long total = 0;
		for (PrizeItem source : sources)
			total += Math.max(0, source.GetValue());

		if (total == 0)
		{
			callback.Event(0);
			return;
		}

		step = Math.max(1, total / STEPS);
		running = true;
	}

	@Override
	public void Update(float dt)
	{
		if (!running)
			return;

		for (PrizeItem source : sources)
		{
			if (source.GetValue() > 0)
			{
				long amount = Math.min(step, source.GetValue());
				source.Add(-amount);
				target.Add(amount * mult);
				return;
			}
		}

		running = false;
		callback.Event(0);
	}
}
