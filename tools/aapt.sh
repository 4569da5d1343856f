#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build>/aars (classes onto the class path, res/ staged),
# then runs one aapt over the app's and every AAR's resources: R sources for the app and each
# library package, and the resources apk with the assets that Robolectric loads.
set -euo pipefail
build=${1:-target}
aars=$build/aars
stage=$build/aar-res
gen=$build/generated-sources/r
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$stage" "$gen"
# dependents before their dependencies: the leftmost -S wins on duplicates
order="material lottie appcompat appcompat-resources coordinatorlayout recyclerview viewpager2 cardview
fragment activity legacy-support-core-ui legacy-support-core-utils drawerlayout slidingpanelayout
swiperefreshlayout transition vectordrawable-animated vectordrawable customview core"
ress=()
packages="com.easy.cut:com.luck.picture.lib"
add_aar() {
  local aar=$1 name dir
  name=$(basename "$aar" .aar)
  dir=$stage/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then ress+=(-S "$dir/res"); fi
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  return 0
}
declare -A seen
for base in $order; do
  for aar in "$aars"/"$base"-[0-9]*.aar; do
    [ -f "$aar" ] || continue
    seen[$aar]=1; add_aar "$aar"
  done
done
for aar in "$aars"/*.aar; do
  [ -n "${seen[$aar]:-}" ] || add_aar "$aar"
done
framework=/usr/share/android-framework-res/framework-res.apk
if ! out=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${ress[@]}" \
    -A src/main/assets -I "$framework" -J "$gen" --extra-packages "$packages" -F "$build/resources.ap_" 2>&1); then
  echo "$out" >&2
  exit 1
fi
abs=$(cd "$build" && pwd)
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$abs/resources.ap_
android_custom_package=com.easy.cut.cut.cut
PROPS
