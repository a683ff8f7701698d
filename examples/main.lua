-- Calls each googleCall function that the running game has, and prints what the callbacks get.
local function show(value)
  if type(value) ~= "table" then return tostring(value) end
  local keys = {}
  for key in pairs(value) do keys[#keys + 1] = tostring(key) end
  table.sort(keys)
  for i, key in ipairs(keys) do keys[i] = key .. "=" .. tostring(value[key]) end
  return "{" .. table.concat(keys, ", ") .. "}"
end

local function printer(name)
  return function(...)
    local shown = {}
    for i = 1, select("#", ...) do shown[i] = show((select(i, ...))) end
    print(name .. "(" .. table.concat(shown, ", ") .. ")")
  end
end

local names = {}
for name in pairs(googleCall) do names[#names + 1] = name end
table.sort(names)
print("googleCall: " .. table.concat(names, ", "))

local g = googleCall
if g.ads then g.ads("smartwall", false, printer("smartwall before adsInit")) end
if g.adsInit then g.adsInit(2) end
if g.ads then
  g.ads("banner", true)
  g.ads("smartwall", false, printer("smartwall"))
end
if g.StartBatch then
  g.StartBatch(printer("onOffer"), printer("onRestore"), "EXAMPLE_BATCH_KEY")
end
if g.redeemCodeBatch then g.redeemCodeBatch(printer("redeemCodeBatch"), "EXAMPLE-CODE") end
if g.showTJOfferWall then g.showTJOfferWall(printer("showTJOfferWall")) end
